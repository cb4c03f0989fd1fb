/*
 * Lets the user cancel their Bizum registration. A button opens an in-layout confirmation panel,
 * and confirming shows the loading overlay and passes an account request to the removal task held
 * by the presenter. The activity builds that presenter with itself as the view. It implements
 * onSuccess, onFailure and onSessionError, which open the OK or KO result screen or show a
 * snackbar. onResume attaches a fresh removal task on every resume, and onPause calls stopCallback
 * on it.
 */
package com.lorlavan.walletmb.vistas.ajustes.bizum.baja;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import java.util.ArrayList;
import java.util.List;

import app.hce.AccountRequest;
import app.hce.AppPreferences;
import app.hce.AppSettings;
import app.hce.BizumCallback;
import app.hce.BizumHolder;
import app.hce.BizumPresenter;
import app.hce.BizumView;
import app.hce.ConfirmListener;
import app.hce.ErrorMessages;
import app.hce.HceBridge;
import app.hce.IntentFactory;
import app.hce.MessageViews;
import app.hce.RemoveClientTask;

public class BajaBizumActivity extends BaseActivity implements BizumView {

    @BindView(R.id.rl_baja_bizum) ViewGroup rl_baja_bizum;
    @BindView(R.id.layout_cargando) RelativeLayout layout_cargando;
    @BindView(R.id.layout_confirmar) ViewGroup layout_confirmar;
    @BindView(R.id.tv_confirmar) TextView tv_confirmar;
    @BindView(R.id.boton_confirmar_cancelar) Button boton_confirmar_cancelar;
    @BindView(R.id.boton_confirmar_aceptar) Button boton_confirmar_aceptar;
    @BindView(R.id.boton_flecha_atras) ImageView boton_flecha_atras;
    @BindView(R.id.toolbar) Toolbar toolbar;

    /**
     * Created lazily in onResume with this activity as its view and kept across later resumes; its
     * holder carries the removal task that the confirm handler runs.
     */
    private BizumPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baja_bizum);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        boton_flecha_atras.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume always runs before onPause, so creating the presenter here ensures onPause and
        // the confirm handler find it non-null.
        if (presenter==null) {
            presenter = new BizumPresenter(this);
        }
        // A new task replaces the previous one on every resume, pairing with the stopCallback call
        // in onPause.
        presenter.holder.removeClientTask = new RemoveClientTask(new HceBridge());
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.holder.removeClientTask.stopCallback();
    }

    @OnClick(R.id.btn_baja_bizum)
    public void actBajaBizum(){

        // onCancel is empty, so only onConfirm sends a request; cancelling starts nothing.
        MessageViews.showConfirmDialog(layout_confirmar, tv_confirmar, boton_confirmar_aceptar, boton_confirmar_cancelar, getString(R.string.msg_confirm_baja_bizum), new ConfirmListener() {
            @Override
            public void onConfirm() {
                BizumPresenter bizumPresenter = presenter;
                // Loading is shown through the presenter's view reference, which is this activity,
                // before the request is built and executed.
                bizumPresenter.view.showLoading();
                BizumHolder interactor = bizumPresenter.holder;
                // The request carries the saved language and the active account id from the
                // preferences singleton; the callback wraps the same holder that owns the task.
                AccountRequest request = new AccountRequest();
                request.setLocale(AppPreferences.getInstance().getIdioma());
                request.setIdCuenta(AppPreferences.getInstance().moduleDatosC2C.getIdCuentaActiva());
                interactor.removeClientTask.execute(request, new BizumCallback(interactor));
            }

            @Override
            public void onCancel() {}
        });

    }

    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado(){
        onBackPressed();
    }

    @Override
    public void onBackPressed() {

        // While the confirmation panel is showing, back only hides it; a second back press then
        // runs the default navigation.
        if(layout_confirmar.getVisibility() == View.VISIBLE){
            layout_confirmar.setVisibility(View.GONE);
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void onSuccess() {
        // When the tutorial is pending and the third character of the first stored token is 3, 4
        // or 5, the token list is replaced by a one-entry list; e.g. a first token "ab4x" matches
        // on '4'. This needs at least one token of three or more characters.
        if(AppPreferences.getInstance().isTutorialPending() && (AppPreferences.getInstance().tokens.get(0).substring(2,3).matches("[345]"))){
            List<String> usesTokenRestantes = new ArrayList<String>();
            usesTokenRestantes.add("103");
            AppPreferences.getInstance().tokens = usesTokenRestantes;
        }

        // The OK screen is launched from the activity that App records as current, not from this
        // instance directly.
        startActivity(new IntentFactory().bajaBizumResultadoIntent(App.getInstance2().currentActivity));
    }

    @Override
    public void onFailure(int error, String errorMsg) {
        // C2C errors open the KO result screen carrying a message; any other error stays on this
        // screen as a persistent snackbar whose accept listener is empty.
        if (ErrorMessages.isC2cError(error)){
            // establecer el mensaje
            String mensajeResultado = errorMsg;
            // With flagB set, a generic error code replaces the received text with a localized
            // message that embeds the code; e.g. error 17 yields that string formatted with "17".
            if(AppSettings.flagB){
                if(ErrorMessages.isGenericCodeError(error))
                    mensajeResultado = getString(R.string.error_c2c_error_conexion_baja_ko,String.valueOf(error));
            }
            startActivity(new IntentFactory().bajaBizumResultadoKoIntent(App.getInstance2().currentActivity,mensajeResultado));
        }else{
            // -2: el snackbar se muestra sin límite de tiempo
            MessageViews.showSnackbar(rl_baja_bizum, -2, errorMsg, getString(R.string.aceptar), new View.OnClickListener() {
                @Override
                public void onClick(View view) {}
            });
        }
    }

    @Override
    public void onSessionError() {
        // Hides any open confirmation panel, then shows a persistent snackbar whose accept button
        // launches the splash screen.
        layout_confirmar.setVisibility(View.GONE);
        // -2: el snackbar se muestra sin límite de tiempo
        MessageViews.showSnackbar(rl_baja_bizum, -2, getString(R.string.error_sesion), getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new IntentFactory().splashIntent(App.getInstance2().currentActivity));
            }
        });
    }

    public void showLoading() {
        MessageViews.show(layout_cargando);
    }
    @Override
    public void hideLoading() {
        MessageViews.hide(layout_cargando);
    }
}
