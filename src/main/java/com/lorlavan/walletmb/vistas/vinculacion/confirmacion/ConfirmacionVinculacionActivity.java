/*
 * This screen confirms device linking. When the launching intent carries both the device model and
 * OS extras, onCreate replaces the single confirmation message with a panel showing the other
 * device's details. Pressing continue shows the loading overlay and asks FcmTokenFetcher for a
 * token, which goes to a LinkConfirmationTokenCallback around the presenter's interactor. The
 * ConfirmacionView methods implemented here are how outcomes come back: they move on to the OTP
 * step, open an OK or KO result screen, or show an indefinite snackbar. The allowBack flag
 * controls every back exit, and showError2 switches it off.
 */
package com.lorlavan.walletmb.vistas.vinculacion.confirmacion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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

import app.hce.FcmTokenFetcher;
import app.hce.IntentFactory;
import app.hce.MessageViews;
import app.hce.ErrorMessages;
import app.hce.LinkConfirmationInteractor;
import app.hce.LinkConfirmationTokenCallback;
import app.hce.ConfirmacionPresenter;
import app.hce.ConfirmacionView;

public class ConfirmacionVinculacionActivity extends BaseActivity implements ConfirmacionView {

    @BindView(R.id.layout_cargando)
    RelativeLayout layout_cargando;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;

    @BindView(R.id.tv_confirmacion_vinculacion)
    TextView tv_confirmacion_vinculacion;

    @BindView(R.id.tv_confirmacion_vinculacion_another_model)
    TextView tv_confirmacion_vinculacion_another_model;

    @BindView(R.id.tv_confirmacion_vinculacion_another_so)
    TextView tv_confirmacion_vinculacion_another_so;

    @BindView(R.id.cl_confirmacion_vinculacion)
    ViewGroup cl_confirmacion_vinculacion;

    @BindView(R.id.cl_confirmacion_vinculacion_another)
    ViewGroup cl_confirmacion_vinculacion_another;

    private ConfirmacionPresenter presenter;

    /**
     * Starts true, and only showError2 sets it to false; nothing resets it. Once it is false, the
     * arrow, the cancel button and the snackbar accept handlers all route through onBackPressed
     * and therefore no longer close the screen.
     */
    private boolean allowBack = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmacion_vinculacion);
        // Binding has to follow setContentView, because each bound view must already exist in the
        // inflated layout. A view that is missing or of the wrong type makes the binding throw
        // instead of leaving a null field.
        ButterKnife.bind(this);

        // Both extras are required. With only the model extra present, for example, the default
        // single-message layout stays, and cl_confirmacion_vinculacion_another keeps whatever
        // visibility the layout gives it.
        if (getIntent().hasExtra(IntentFactory.extraOobDevice) &&
                getIntent().hasExtra(IntentFactory.extraOobSo)) {
            tv_confirmacion_vinculacion.setText(getString(R.string.confirmacion_vinculacion_another_linked));
            // The format joins the label and the value with one space. If the extra holds no
            // string, getStringExtra returns null, and String.format prints it as "null".
            tv_confirmacion_vinculacion_another_model.setText(String.format(
                    "%s %s", getString(R.string.ajustes_oob_mobile_info_model_tag),
                    getIntent().getStringExtra(IntentFactory.extraOobDevice)));
            tv_confirmacion_vinculacion_another_so.setText(String.format(
                    "%s %s", getString(R.string.ajustes_oob_mobile_info_os_tag),
                    getIntent().getStringExtra(IntentFactory.extraOobSo)));
            tv_confirmacion_vinculacion.setVisibility(View.GONE);
            cl_confirmacion_vinculacion_another.setVisibility(View.VISIBLE);
        }

        // The presenter receives this activity as its view. clickBotonContinuar reads
        // presenter.view and presenter.interactor, so the presenter must exist before any click
        // can arrive.
        presenter = new ConfirmacionPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the toolbar is reattached each time the screen returns to
        // the foreground. The title is hidden so that only the toolbar's own layout shows.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        boton_flecha_atras.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // While allowBack is false, the system back press is swallowed entirely and the activity
        // stays open.
        if (allowBack) {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado() {
        // The arrow calls onBackPressed rather than finish, so it respects allowBack.
        onBackPressed();
    }

    @OnClick(R.id.bt_confirmacion_vinculacion_continue)
    public void clickBotonContinuar() {
        // Shows the loading overlay, then requests the FCM token. The result goes to a
        // LinkConfirmationTokenCallback built around the presenter's interactor, and nothing here
        // hides the overlay.
        ConfirmacionPresenter presenter = this.presenter;
        presenter.view.showLoading();
        LinkConfirmationInteractor interactor = presenter.interactor;
        FcmTokenFetcher fetcher = FcmTokenFetcher.INSTANCE;
        FcmTokenFetcher.fetchToken(new LinkConfirmationTokenCallback(interactor));
    }

    @OnClick(R.id.bt_confirmacion_vinculacion_cancel)
    public void clickBotonCancelar() {
        // Cancel behaves exactly like the back arrow, including being ignored once showError2 has
        // run.
        onBackPressed();
    }

    @Override
    public final void navigateToNext() {
        new IntentFactory();
        // launchAndFinish removes this screen from the back stack, so backing out of the OTP step
        // does not return here.
        launchAndFinish(IntentFactory.otpVinculacionIntent(this));
    }

    @Override
    public final void showErrorDialog(String msg) {
        // The snackbar is indefinite, so it stays until the user accepts it. Accepting it goes
        // back, subject to allowBack.
        showSnackbar(msg, view -> onErrorAccepted(view));
    }

    private void onErrorAccepted(View v) {
        onBackPressed();
    }

    @Override
    public final void handleError(int errCode, String msg) {
        // Codes that ErrorMessages.isC2cError accepts end the flow: the KO result screen opens
        // with the message and this screen finishes. Any other code leaves the user here, with a
        // snackbar that goes back when accepted.
        if (ErrorMessages.isC2cError(errCode)) {
            new IntentFactory();
            launchAndFinish(IntentFactory.resultadoVinculacionKoIntent(this, msg));
        } else {
            showSnackbar(msg, view -> onGenericErrorAccepted(view));
        }
    }

    private void onGenericErrorAccepted(View v) {
        onBackPressed();
    }

    @Override
    public final void navigateToLogin() {
        new IntentFactory();
        // Success opens the OK result screen and finishes this one.
        launchAndFinish(IntentFactory.resultadoVinculacionOkIntent(this));
    }

    @Override
    public final void handleAuthError(int errCode, String msg) {
        // This is the same split as in handleError. The two differ only in which accept handler
        // the snackbar gets, and both handlers end in onBackPressed.
        if (ErrorMessages.isC2cError(errCode)) {
            new IntentFactory();
            launchAndFinish(IntentFactory.resultadoVinculacionKoIntent(this, msg));
        } else {
            showSnackbar(msg, view -> onSessionErrorAccepted(view));
        }
    }

    private void onSessionErrorAccepted(View v) {
        onBackPressed();
    }

    private void launchAndFinish(Intent intent) {
        // startActivity comes before finish so that the next screen is already queued when this
        // one closes.
        startActivity(intent);
        finish();
    }

    @Override
    public final void showError2() {
        // Back is disabled before the snackbar appears, so accepting is the only way out. The
        // accept button starts the splash screen from App's currentActivity, and this activity
        // does not finish itself here.
        allowBack = false;
        MessageViews.showSnackbar(cl_confirmacion_vinculacion, Snackbar.LENGTH_INDEFINITE,
                getString(R.string.error_sesion), getString(R.string.aceptar), v -> {
            new IntentFactory();
            startActivity(IntentFactory.splashIntent(App.getInstance().currentActivity));
        });
    }

    @Override
    public final void showLoading() {
        // The overlay is shown through MessageViews.show but hidden by setting GONE directly. A
        // change to one side has to stay consistent with the other.
        MessageViews.show(layout_cargando);
    }

    @Override
    public final void hideLoading() {
        layout_cargando.setVisibility(View.GONE);
    }

    private void showSnackbar(String msg, View.OnClickListener listener) {
        MessageViews.showSnackbar(cl_confirmacion_vinculacion, Snackbar.LENGTH_INDEFINITE, msg,
                getString(R.string.aceptar), listener);
    }
}
