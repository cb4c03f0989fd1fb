/*
 * Runs the Bizum account settings screen. Each tappable row opens another screen through
 * IntentFactory, with the app's current activity as the context. The unsubscribe and service key
 * rows first check that an active account id is set. onResume creates the SessionPresenter once,
 * then gives its callback holder a new OpenIdLogoutTask on every resume; onPause stops that task's
 * callback. Logging out passes through a confirmation overlay, then shows the progress overlay and
 * runs a LogoutRequest on that task. The SignupView methods show messages as snackbars and send
 * the user to the splash screen.
 */
package com.lorlavan.walletmb.vistas.ajustes.bizum;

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

import com.google.android.material.snackbar.Snackbar;
import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.AppPreferences;
import app.hce.AppSettings;
import app.hce.BizumEligibility;
import app.hce.ConfirmListener;
import app.hce.HceBridge;
import app.hce.IntentFactory;
import app.hce.LogoutRequest;
import app.hce.MessageViews;
import app.hce.OpenIdLogoutTask;
import app.hce.ProcessingHolder;
import app.hce.ProcessingCallback;
import app.hce.SessionPresenter;
import app.hce.SignupView;

/**
 * Acts as the SignupView, so progress, messages and session errors can be shown on this screen's
 * own views.
 */
public class AjustesCuentaBizumActivity extends BaseActivity implements SignupView {

    /**
     * Null until the first onResume, then kept across later resumes, which only replace its logout
     * task. onPause and the logout confirmation both read it, so they rely on onResume having run
     * first.
     */
    SessionPresenter presenter;

    /**
     * Root view used as the anchor for every snackbar this screen shows.
     */
    @BindView(R.id.rl_ajustes_cuenta_bizum)
    ViewGroup rl_ajustes_cuenta_bizum;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;

    /**
     * Row for the Bizum service key; onResume makes it visible only for a logged-in, active Bizum
     * user.
     */
    @BindView(R.id.ly_ajustes_bizum_c2er)
    ViewGroup ly_ajustes_bizum_c2er;

    /**
     * Banner whose visibility onResume sets from AppSettings.showC2erNotification.
     */
    @BindView(R.id.layout_notificacion_c2er)
    RelativeLayout layout_notificacion_c2er;

    /**
     * Progress overlay toggled by showProgress and hideProgress.
     */
    @BindView(R.id.layout_cargando)
    RelativeLayout layout_cargando;

    /**
     * Confirmation overlay; it is passed to showConfirmDialog together with its text view and both
     * buttons.
     */
    @BindView(R.id.layout_confirmar)
    ViewGroup layout_confirmar;

    @BindView(R.id.tv_confirmar)
    TextView tv_confirmar;

    @BindView(R.id.boton_confirmar_cancelar)
    Button boton_confirmar_cancelar;

    @BindView(R.id.boton_confirmar_aceptar)
    Button boton_confirmar_aceptar;

    @BindView(R.id.btn_cerrar_sesion)
    View btn_cerrar_sesion;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every bound view in it.
        setContentView(R.layout.activity_ajustes_cuenta_bizum);

        ButterKnife.bind(this);
        // Set toolbar
        setSupportActionBar(toolbar);

        // The title is hidden, so the toolbar shows only its own content, including the back
        // arrow.
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowTitleEnabled(false);

        //Hay que establecer su layout de invisible a Visible
        this.boton_flecha_atras.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();


        // Setup the presenter for the module operation
        if (presenter == null) {
            presenter = new SessionPresenter(this);
        }
        // A new task is set on each resume, replacing the one whose callback onPause stopped.
        presenter.callback.logoutTask = new OpenIdLogoutTask(new HceBridge());

        //Si lo puede operar, tiene la opción de clave servicio Bizum
        boolean puedeOperar = AppPreferences.getInstance().loggedIn && AppPreferences.getInstance().moduleDatosC2C.isUsuarioActivoBizum();
        // When the check is false, nothing here changes either view, so both keep the visibility
        // from the layout or an earlier resume.
        if (puedeOperar) {
            //Mostramos u ocultamos la notificación de C2ER según el indicador.
            this.ly_ajustes_bizum_c2er.setVisibility(View.VISIBLE);
            // Example: with the flag false, the row is visible but the banner is GONE, so it takes
            // no space in the layout.
            if (AppSettings.showC2erNotification)
                this.layout_notificacion_c2er.setVisibility(View.VISIBLE);
            else
                this.layout_notificacion_c2er.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Relies on onResume having created the presenter and set the task; stops the callback of
        // the task from the latest resume.
        presenter.callback.logoutTask.stopCallback();
    }

    @OnClick(R.id.ly_ajustes_generales_contacto)
    public void clickAjustesGeneralesContacto(){
        new IntentFactory();
        // Opens the contact screen, built with the app's current activity as its context.
        startActivity(IntentFactory.contactoIntent(App.getInstance().currentActivity));
    }

    @OnClick(R.id.ly_ajustes_bizum_desactivar_app)
    void desactivarApp(){
        new IntentFactory();
        startActivity(IntentFactory.desactivarAppIntent(App.getInstance().currentActivity));
    }

    @OnClick(R.id.ly_ajustes_bizum_cambiar_contrasenya)
    void cambiarContrasenya(){
        new IntentFactory();
        startActivity(IntentFactory.cambiarContrasenyaIntent(App.getInstance().currentActivity));
    }

    @OnClick(R.id.ly_ajustes_bizum_cambiar_cuenta)
    void cambiarCuentaBizum(){
        new IntentFactory();
        startActivity(IntentFactory.gestionCuentaIntent(App.getInstance().currentActivity));
    }

    @OnClick(R.id.ly_ajustes_bizum_baja)
    void bajaBizum(){
        // Null is tested first, so the comparison with 0 never unboxes a null; both values mean no
        // active account. Example: id 0 shows an indefinite snackbar whose accept action is empty,
        // while id 7 opens the unsubscribe screen.
        if (AppPreferences.getInstance().moduleDatosC2C.getIdCuentaActiva() == null||AppPreferences.getInstance().moduleDatosC2C.getIdCuentaActiva() == 0){
            MessageViews.showSnackbar(rl_ajustes_cuenta_bizum, Snackbar.LENGTH_INDEFINITE, getString(R.string.error_c2c_no_cuenta_activa_baja), getString(R.string.aceptar), 
                    v -> {});
        } else {
            new IntentFactory();
            startActivity(IntentFactory.bajaBizumIntent(App.getInstance().currentActivity));
        }
    }

    @OnClick(R.id.ly_ajustes_bizum_c2er)
    void irClaveServicioBizum(){

        // Eligibility comes from BizumEligibility here, not from the login and Bizum-user check
        // that onResume uses to show this row.
        boolean puedeOperar = BizumEligibility.isBizumActive();
        if (puedeOperar) {
            // Same null-or-0 rule as bajaBizum, with a message about operating instead of
            // unsubscribing.
            if (AppPreferences.getInstance().moduleDatosC2C.getIdCuentaActiva() == null||AppPreferences.getInstance().moduleDatosC2C.getIdCuentaActiva() == 0){
                MessageViews.showSnackbar(rl_ajustes_cuenta_bizum, Snackbar.LENGTH_INDEFINITE, getString(R.string.error_c2c_no_cuenta_activa_operar), getString(R.string.aceptar), 
                        v -> {});
            } else {
                new IntentFactory();
                startActivity(IntentFactory.ajustesClaveBizumIntent(App.getInstance().currentActivity));
            }
        } else {
            // Not eligible: a long snackbar with empty action text and no listener, so it only
            // informs.
            MessageViews.showSnackbar(rl_ajustes_cuenta_bizum, Snackbar.LENGTH_LONG, getString(R.string.error_c2er_no_disponible), "", null);
        }
    }

    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado(){
        // The toolbar arrow behaves exactly like the system back action.
        onBackPressed();
    }

    // <-----------------------------------------------------------------------------------------------|
    // SignupView                                                                                      |
    // ------------------------------------------------------------------------------------------------|

    @Override
    public void goToNext() {
        new IntentFactory();
        // Restarts the flow at the splash screen.
        startActivity(IntentFactory.splashIntent(App.getInstance().currentActivity));
    }

    @Override
    public void showMessage(String message) {
        // Stays until the user taps accept; the accept action is empty.
        MessageViews.showSnackbar(rl_ajustes_cuenta_bizum, Snackbar.LENGTH_INDEFINITE, message, getString(R.string.aceptar), v -> {});
    }

    public void showProgress() {
        MessageViews.show(layout_cargando);
    }

    @Override
    public void hideProgress() {
        MessageViews.hide(layout_cargando);
    }

    public void showError() {
        // Unlike showMessage, accepting this snackbar sends the user to the splash screen.
        MessageViews.showSnackbar(rl_ajustes_cuenta_bizum, Snackbar.LENGTH_INDEFINITE, getString(R.string.error_sesion), getString(R.string.aceptar), v -> {
            new IntentFactory();
            startActivity(IntentFactory.splashIntent(App.getInstance().currentActivity));
        });
    }

    @OnClick(R.id.btn_cerrar_sesion)
    public void clickCerrarSesion(){
        // Ask for confirmation before logging out
        MessageViews.showConfirmDialog(
                layout_confirmar,
                tv_confirmar,
                boton_confirmar_aceptar,
                boton_confirmar_cancelar,
                getString(R.string.ajustes_cerrar_sesion_texto),
                new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Log out, sending the current locale
                        SessionPresenter sessionPresenter = presenter;
                        // The progress overlay is shown before the request is sent. The request
                        // goes to the processor set in onResume, with the current locale, and its
                        // result is handled through ProcessingCallback.
                        sessionPresenter.view.showProgress();
                        ProcessingHolder interactor = sessionPresenter.callback;
                        LogoutRequest request = new LogoutRequest();
                        // The locale sent is the language stored in AppPreferences at the moment
                        // of confirming.
                        request.setLocale(AppPreferences.getInstance().getIdioma());
                        // The ProcessingCallback is built around the same holder that owns the
                        // task, so the task started and its callback share one holder.
                        interactor.logoutTask.execute(request, new ProcessingCallback(interactor));
                    }

                    @Override
                    public void onCancel() {
                        // do nothing
                    }
                });
    }
}
