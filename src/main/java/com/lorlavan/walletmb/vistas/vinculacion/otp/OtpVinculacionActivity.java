/*
 * This screen handles the linking OTP step. onCreate disables continue and immediately requests a
 * code for the VINCULACION operation with the stored user id, sending the response to a
 * LinkOtpRequestListener. Typing in the field enables continue. Continue then sends the typed code
 * with presenter.otpReference, read at click time, to linkUser, and the response goes to a
 * LinkOtpValidationListener. Outcomes arrive through the OtpView methods, which open the OK or KO
 * result screen, show the remaining attempts, or show blocking errors. The allowBack flag controls
 * back navigation, and showError2 disables it.
 */
package com.lorlavan.walletmb.vistas.vinculacion.otp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.AppSettings;
import app.hce.LocaleContextWrapper;
import app.hce.IntentFactory;
import app.hce.MessageViews;
import app.hce.AppPreferences;
import app.hce.OtpInteractor;
import app.hce.LinkOtpRequestListener;
import app.hce.LinkOtpValidationListener;
import app.hce.LinkOtpPresenter;
import app.hce.OtpView;
import app.hce.ServiceFactory;
import app.hce.OperationType;

public class OtpVinculacionActivity extends BaseActivity implements OtpView {

    @BindView(R.id.layout_cargando)
    RelativeLayout layout_cargando;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;

    @BindView(R.id.cl_otp_vinculacion_container)
    ViewGroup cl_otp_vinculacion_container;

    @BindView(R.id.btn_otp_vinculacion_continuar)
    Button btn_otp_vinculacion_continuar;

    @BindView(R.id.input_layout_otp_vinculacion)
    TextInputLayout input_layout_otp_vinculacion;

    @BindView(R.id.edittext_otp_vinculacion)
    EditText edittext_otp_vinculacion;

    @BindView(R.id.tv_otp_vinculacion_intentos)
    TextView tv_otp_vinculacion_intentos;

    private LinkOtpPresenter presenter;

    /**
     * This works like the confirmation screen's flag: only showError2 sets it to false, and
     * nothing sets it back.
     */
    private Boolean allowBack = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only when AppSettings.resizeOnKeyboard is set: the keyboard starts hidden, and the window
        // resizes when the keyboard opens instead of being covered.
        if (AppSettings.resizeOnKeyboard){
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        setContentView(R.layout.activity_otp_vinculacion);
        ButterKnife.bind(this);

        presenter = new LinkOtpPresenter(this);
        // The field starts empty, so continue starts disabled. textoOtpCambiado keeps the enabled
        // state and the drawable in step from then on.
        btn_otp_vinculacion_continuar.setEnabled(false);
        btn_otp_vinculacion_continuar.setBackground(App.getInstance().getResources().getDrawable(R.drawable.button_disabled));

        // Request the OTP for the linking operation
        LinkOtpPresenter presenter = this.presenter;
        // This runs in onCreate, so every recreation of the activity sends a new OTP request. The
        // response goes to an LinkOtpRequestListener built around the presenter's interactor.
        presenter.view.showLoading();
        OtpInteractor interactor = presenter.interactor;
        // The same literal "00198" is passed to linkUser in clickBotonContinuar. The user id comes
        // from AppPreferences at the moment of the call.
        ServiceFactory.INSTANCE.getLocalizedText().getLocalizedText(OperationType.VINCULACION,
                AppPreferences.getInstance().userId, "00198", null, null, new LinkOtpRequestListener(interactor));
    }

    @Override
    public void onResume() {
        super.onResume();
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

    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado() {
        // The keyboard is hidden before going back. If allowBack is false, the keyboard still
        // closes but the screen stays.
        LocaleContextWrapper.hideKeyboard(this);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (allowBack) {
            super.onBackPressed();
        }
    }

    /**
     * This runs on every text change, through the TextWatcher the binder attaches. Any non-empty
     * text enables continue, with no check on length or content. For example, typing "4" enables
     * it, and deleting back to "" disables it and clears any error that showRemainingAttempts set.
     */
    public void textoOtpCambiado(CharSequence codigo_otp) {
        if (codigo_otp.toString().length() > 0) {
            btn_otp_vinculacion_continuar.setEnabled(true);
            btn_otp_vinculacion_continuar.setBackground(App.getInstance().getResources().getDrawable(R.drawable.button_enabled));
        } else {
            btn_otp_vinculacion_continuar.setEnabled(false);
            btn_otp_vinculacion_continuar.setBackground(App.getInstance().getResources().getDrawable(R.drawable.button_disabled));
            input_layout_otp_vinculacion.setError(null);
        }
    }

    @OnClick(R.id.btn_otp_vinculacion_continuar)
    public void clickBotonContinuar(View view) {
        LocaleContextWrapper.hideKeyboard(this);
        LinkOtpPresenter presenter = this.presenter;
        // Validation pairs the typed code with presenter.otpReference. The response goes to an
        // LinkOtpValidationListener around the same interactor.
        String otp = edittext_otp_vinculacion.getText().toString();
        presenter.view.showLoading();
        OtpInteractor interactor = presenter.interactor;
        String otpReference = presenter.otpReference;
        ServiceFactory.INSTANCE.linkUser().linkUser(otp, otpReference, "00198",
                new LinkOtpValidationListener(interactor));
    }

    @Override
    public final void showError(String msg) {
        // Hiding the input layout stops the user from entering more codes. The only action left is
        // the snackbar, which goes back.
        input_layout_otp_vinculacion.setVisibility(View.GONE);
        MessageViews.showSnackbar(cl_otp_vinculacion_container, Snackbar.LENGTH_INDEFINITE,
                msg, getString(R.string.aceptar), v -> onBackPressed());
    }

    @Override
    public final void navigateToLogin() {
        new IntentFactory();
        // Success opens the OK result screen and finishes this one, so back does not return to the
        // OTP entry.
        launchAndFinish(IntentFactory.resultadoVinculacionOkIntent(this));
    }

    @Override
    public final void navigateToErrorScreen(String msg) {
        new IntentFactory();
        // A fatal error opens the KO result screen with the message, and this screen finishes.
        launchAndFinish(IntentFactory.resultadoVinculacionKoIntent(this, msg));
    }

    @Override
    public final void hideAttemptsCounter() {
        // INVISIBLE keeps the counter's space in the layout, so the views around it do not shift.
        tv_otp_vinculacion_intentos.setVisibility(View.INVISIBLE);
    }

    private void launchAndFinish(Intent intent) {
        startActivity(intent);
        finish();
    }

    @Override
    public final void showError2() {
        // This behaves like the confirmation screen's showError2 and also hides the OTP input. The
        // splash accept is then the only way out.
        allowBack = false;
        input_layout_otp_vinculacion.setVisibility(View.GONE);
        MessageViews.showSnackbar(cl_otp_vinculacion_container, Snackbar.LENGTH_INDEFINITE,
                getString(R.string.error_sesion), getString(R.string.aceptar), v -> {
            new IntentFactory();
            startActivity(IntentFactory.splashIntent(App.getInstance().currentActivity));
        });
    }

    @Override
    public final void showRemainingAttempts(int remaining_attempts) {
        // Each call marks the field as wrong and rewrites the counter. For example, 2 is passed as
        // "2" into the string resource's format argument.
        input_layout_otp_vinculacion.setError(getString(R.string.otp_vinculacion_error));
        tv_otp_vinculacion_intentos.setText(getString(R.string.otp_vinculacion_code_intentos, String.valueOf(remaining_attempts)));

        // At zero remaining attempts, a second indefinite snackbar appears. Its accept button
        // finishes the activity directly, bypassing onBackPressed, so it works even when allowBack
        // is false.
        if (remaining_attempts == 0) {
            MessageViews.showSnackbar(cl_otp_vinculacion_container, Snackbar.LENGTH_INDEFINITE,
                    getString(R.string.error_otp_intentos_restantes), getString(R.string.aceptar),
                    v -> OtpVinculacionActivity.this.finish());
        }
    }

    @Override
    public final void showLoading() {
        MessageViews.show(layout_cargando);
    }

    @Override
    public final void hideLoading() {
        // This hides the overlay directly, while showLoading goes through MessageViews.show.
        layout_cargando.setVisibility(View.GONE);
    }
}
