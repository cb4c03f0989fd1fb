/*
 * Shows the portability result screen. onCreate picks which text and buttons are visible from
 * BizumEligibility and two AppSettings flags. Back and continue both reopen the main screen and
 * finish this one. The c2er button shows the loading overlay and asks a RedirectRequester for a
 * "Register" redirect; the RedirectContract methods then open the key-management screen or show a
 * snackbar.
 */
package com.lorlavan.walletmb.vistas.bizum.alta.portabilidad.resultado;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.AppSettings;
import app.hce.IntentFactory;
import app.hce.BizumEligibility;
import app.hce.MessageViews;
import app.hce.AppPreferences;
import app.hce.RedirectRequester;
import app.hce.RedirectContract;

public class ResultadoPortabilidadActivity extends BaseActivity implements RedirectContract {
    @BindView(R.id.root_container)
    ViewGroup root_container;
    @BindView(R.id.layout_cargando)
    View layout_cargando;
    @BindView(R.id.tv_c2er)
    TextView tv_c2er;
    @BindView(R.id.boton_resultado_alta_continuar)
    Button boton_resultado_alta_continuar;
    @BindView(R.id.boton_resultado_alta_c2er)
    Button boton_resultado_alta_c2er;

    /**
     * A new requester is created on each click of the c2er button.
     */
    private RedirectRequester presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_resultado_portabilidad);
        
     ButterKnife.bind(this);
     
        // If the prefix check and both flags are true, the text and both buttons are shown. If the
        // prefix check is true but a flag is off, nothing is changed here and the layout's own
        // visibility applies. Otherwise only the continue button is shown.
        if( (BizumEligibility.isBizumPrefix3()  )) {
            if(AppSettings.c2erEnabled && AppSettings.c2erRegisterEnabled) {
                // Html.fromHtml renders the markup in the string resource.
                tv_c2er.setText(Html.fromHtml(getString(R.string.resultado_alta_activity_texto_c2er)));
                tv_c2er.setVisibility(View.VISIBLE);
                boton_resultado_alta_continuar.setVisibility(View.VISIBLE);
                boton_resultado_alta_c2er.setVisibility(View.VISIBLE);
            }
        }else{
            boton_resultado_alta_continuar.setVisibility(View.VISIBLE);
            boton_resultado_alta_c2er.setVisibility(View.GONE);
            tv_c2er.setVisibility(View.GONE);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Hides the loading overlay on every resume, including a return from the screen that
        // onRedirect opens.
        layout_cargando.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back behaves the same as continue.
        IntentFactory.openMainAgain(this);
        finish();
    }

    @OnClick(R.id.boton_resultado_alta_continuar)
    public void clickBotonContinuar(View view) {
        IntentFactory.openMainAgain(this);
        finish();
    }

    @OnClick(R.id.boton_resultado_alta_c2er)
    public void onActivarC2erClicked(View view) {
        presenter = new RedirectRequester(this);
        layout_cargando.setVisibility(View.VISIBLE);
        // The same literal is stored as the chosen option and sent in the request.
        AppPreferences.getInstance().setOpcionC2erElegida("Register");
        presenter.requestRedirect("Register");
    }

    @Override
    public final void onRedirect(String url, String accessToken) {
        // The overlay is left visible here and is hidden by the next onResume.
        IntentFactory.startGestionClave(App.getApplicationInstance().currentActivity, url, accessToken);
    }

    @Override
    public final void onError(final int errorCode, final String description) {
        String aux = description;

        // With code 2115, the server description is replaced by the string
        // error_usuario_no_autorizado_c2er; any other code, such as 500, shows the description
        // unchanged.
        if (errorCode == 2115) {
            aux = App.getInstance().getApplicationContext().getString(R.string.error_usuario_no_autorizado_c2er);
        }

        layout_cargando.setVisibility(View.GONE);

        showSnackbar(aux);
    }

    @Override
    public final void onSessionError() {
        layout_cargando.setVisibility(View.GONE);

        showSnackbar(App.getApplicationInstance().getString(R.string.error_conexion));
    }

    /**
     * The action's listener is empty, so tapping accept only dismisses the indefinite snackbar.
     */
    private void showSnackbar(String message) {
        MessageViews.showSnackbar(root_container, Snackbar.LENGTH_INDEFINITE, message, getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public final void onClick(View v) {

            }
        });
    }
}
