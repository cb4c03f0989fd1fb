/*
 * Shows a settings screen with key options (activate, modify, unlock, forgotten) and passes the
 * chosen action to a RedirectPresenter, which answers through the RedirectView methods here.
 * onCreate binds the views and keeps the launch intent. Each onResume installs a new
 * C2cKeyServiceTask as the presenter's executor and hides the loading layer. It then either starts
 * registration at once, when launched with an "alertModule" extra, or reveals one option based on
 * the stored tokens. onPause stops that executor's callback, so it depends on onResume having run
 * first.
 */
package com.lorlavan.walletmb.vistas.ajustes.bizum.c2er.acciones;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.hce.AppPreferences;
import app.hce.BizumEligibility;
import app.hce.C2cKeyServiceTask;
import app.hce.HceBridge;
import app.hce.IntentFactory;
import app.hce.MessageViews;
import app.hce.RedirectPresenter;
import app.hce.RedirectView;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

public class AjustesClaveBizumActivity extends BaseActivity implements RedirectView {

    @BindView(R.id.ly_ajustes_clave_bizum)
    ViewGroup ly_ajustes_clave_bizum;
    @BindView(R.id.ly_clave_bizum_activar)
    ViewGroup ly_clave_bizum_activar;
    @BindView(R.id.ly_clave_bizum_modificar)
    ViewGroup ly_clave_bizum_modificar;
    @BindView(R.id.ly_clave_bizum_desbloquear)
    ViewGroup ly_clave_bizum_desbloquear;
    @BindView(R.id.ly_clave_bizum_olvidada)
    ViewGroup ly_clave_bizum_olvidada;
    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;
    @BindView(R.id.layout_cargando)
    RelativeLayout layout_cargando;

    /**
     * These strings go both to presenter.start and to setOpcionC2erElegida, so the presenter and
     * the stored preference always receive the same value for a given option.
     */
    private String registerAction = "Register";
    private String updateAction = "Update";
    private String unlockAction = "Unlock";
    private RedirectPresenter presenter;
    /**
     * Taken in onCreate and set to null on first use in onResume, so the "alertModule" auto-start
     * happens only once even though onResume runs after every return to this screen.
     */
    private Intent launchIntent = null;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ajustes_clave_bizum);

        ButterKnife.bind(this);
        boton_flecha_atras.setVisibility(View.VISIBLE);

        if (presenter == null) {
            presenter = new RedirectPresenter(this);
        }

        launchIntent = getIntent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new executor is assigned on every resume, so a task whose callback was stopped in
        // onPause is not reused.
        if (presenter == null) {
            presenter = new RedirectPresenter(this);
        }
        presenter.requester.executor = new C2cKeyServiceTask(new HceBridge());
        // Called directly to hide the loading layer before any request starts.
        onSessionError();
        if (launchIntent != null && launchIntent.hasExtra("alertModule")) {
            launchIntent = null;
            // Acts as if the activate option were tapped and skips the option list.
            activarClaveBizum();
        } else {
            if (BizumEligibility.isBizumActive()) {
                // the third character of each token tells which option to show
                for (String token : AppPreferences.getInstance().tokens) {
                    // Only the first token whose third character is 3, 4 or 5 decides, and the
                    // break keeps this loop from revealing more than one option. For example,
                    // tokens "AB4x","CD3y" show only the modify option. Each token needs at least
                    // three characters for substring. The forgotten option is not touched here.
                    if (token.substring(2, 3).equals("3")) {
                        ly_clave_bizum_activar.setVisibility(View.VISIBLE);
                        break;
                    } else if (token.substring(2, 3).equals("4")) {
                        ly_clave_bizum_modificar.setVisibility(View.VISIBLE);
                        break;
                    } else if (token.substring(2, 3).equals("5")) {
                        ly_clave_bizum_desbloquear.setVisibility(View.VISIBLE);
                        break;
                    }
                }

            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Relies on onResume having attached the executor before the pause.
        presenter.requester.executor.stopCallback();
    }

    @OnClick(R.id.ly_clave_bizum_activar)
    public void activarClaveBizum() {
        presenter.start(registerAction);
        AppPreferences.getInstance().setOpcionC2erElegida(registerAction);
    }

    @OnClick(R.id.ly_clave_bizum_modificar)
    public void modificarClaveBizum() {
        presenter.start(updateAction);
        AppPreferences.getInstance().setOpcionC2erElegida(updateAction);
    }

    @OnClick(R.id.ly_clave_bizum_desbloquear)
    public void desbloquearClaveBizum() {
        presenter.start(unlockAction);
        AppPreferences.getInstance().setOpcionC2erElegida(unlockAction);
    }

    @OnClick(R.id.ly_clave_bizum_olvidada)
    public void modificarClaveBizumOlvidada() {
        // The forgotten-key option reuses the update action, so neither the presenter nor the
        // preference can tell it apart from modificarClaveBizum.
        presenter.start(updateAction);
        AppPreferences.getInstance().setOpcionC2erElegida(updateAction);
    }

    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado() {
        onBackPressed();
    }

    @Override
    public final void openRedirect(final String url, final String provider) {
        new IntentFactory();
        // Opens the key-management screen with the URL and provider supplied by the presenter.
        startActivity(IntentFactory.gestionClaveIntent(this, url, provider));
    }

    @Override
    public final void showError(final String message) {
        // -2: indefinite duration
        MessageViews.showSnackbar(ly_ajustes_clave_bizum,
                -2, message,
                getString(R.string.aceptar), new View.OnClickListener() {
                    @Override
                    public final void onClick(final View v) {
                        onBackPressed();
                    }
                });
    }

    @Override
    public final void showError2() {
        // Session error: accepting it restarts from the splash screen, launched from the activity
        // that App records as current.
        MessageViews.showSnackbar(ly_ajustes_clave_bizum,
                -2, getString(R.string.error_sesion),
                getString(R.string.aceptar), new View.OnClickListener() {
                    @Override
                    public final void onClick(final View v) {
                        new IntentFactory();
                        startActivity(IntentFactory.splashIntent(App.getInstance2().currentActivity));
                    }
                });
    }

    @Override
    public final void hideLoading() {
        // hideLoading and onSessionError both hide layout_cargando, one through MessageViews and
        // the other directly.
        MessageViews.hide(layout_cargando);
    }

    @Override
    public final void onSessionError() {
        layout_cargando.setVisibility(View.GONE);
    }
}
