/*
 * Collects a one-time code to confirm a SELAE payment described by the NotificationSelae passed in
 * the intent. On creation it shows the loading overlay and asks ServiceFactory for a localized
 * text built from the amount. Pressing continue sends the receipt with the typed code and the
 * operationId that showStatusText stored, so that callback should arrive first. Replies come back
 * through the StatusScreen methods, which open a result screen, report a wrong code with the
 * attempts left, or lock the screen behind a snackbar. interactionEnabled is the shared switch
 * that blocks both back and continue once the session fails.
 */
package com.lorlavan.walletmb.vistas.selae.otp;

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

import es.lorlavan.wmb.library3.domain.models.NotificationSelae;

import app.hce.AppSettings;
import app.hce.LocaleContextWrapper;
import app.hce.IntentFactory;
import app.hce.MoneyFormat;
import app.hce.MessageViews;
import app.hce.AppPreferences;
import app.hce.StatusChecker;
import app.hce.StatusCheckerReceiptCallback;
import app.hce.StatusCheckerTextCallback;
import app.hce.StatusPresenterImpl;
import app.hce.StatusScreen;
import app.hce.ServiceFactory;
import app.hce.OperationType;

public class OtpPagoSelaeActivity extends BaseActivity implements StatusScreen {

  @BindView(R.id.boton_flecha_atras) ImageView boton_flecha_atras;
  @BindView(R.id.boton_otp_envio_continuar) Button boton_otp_envio_continuar;
  @BindView(R.id.input_layout_otp_envio) TextInputLayout input_layout_otp_envio;
  @BindView(R.id.edittext_otp_envio) EditText otpEnvioEditText;
  @BindView(R.id.layout_cargando) RelativeLayout layout_cargando;
  @BindView(R.id.rl_otp_envio) ViewGroup rl_otp_envio;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.tv_intentos_restantes) TextView tv_intentos_restantes;

  //Referencia al presenter
  private StatusPresenterImpl presenter;

  /**
   * Cleared only by showError2; while false, onBackPressed and clickBotonContinuar do nothing.
   */
  private boolean interactionEnabled = true;

  private NotificationSelae notification;
  /**
   * Filled by showStatusText and sent with the receipt; it stays null until that callback runs.
   */
  private String operationId;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Both keyboard flags are applied only when the app setting asks for it; otherwise the window
    // keeps its default input mode.
    if(AppSettings.resizeOnKeyboard){
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | //este flag hace que cuando aparece el teclado se suba el layout y dejemos de estar tan pegados al teclado
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN); //sirve para que el teclado no aparezca abierto al entrar en la pantalla
    }
    // Obtenemos la vista
    setContentView(R.layout.activity_selae_otp_pago);

    // ButterKnife
    ButterKnife.bind(this);

    presenter = new StatusPresenterImpl(this);

    // Starts disabled because the field is empty; textoOtpCambiado enables it once a character is
    // typed.
    boton_otp_envio_continuar.setEnabled(false);
    boton_otp_envio_continuar.setBackground(App.getInstance2().getResources().getDrawable(
        R.drawable.button_disabled));

    notification = getIntent().getParcelableExtra(IntentFactory.extraNotificacionSelaeDatos);
    // The amount is in hundredths: "1250" parses to 1250, divided by 100 gives 12.5, then it is
    // formatted with two decimals. A missing extra or a non-numeric amount throws here.
    String amount = MoneyFormat.formatTwoDecimals((Float.parseFloat(notification.amount) / 100));
    presenter.screen.showLoading();
    StatusChecker statusChecker = presenter.checker;
    // The callback wraps the checker of the presenter built just above, so the reply is delivered
    // through that presenter.
    ServiceFactory.INSTANCE.getLocalizedText().getLocalizedText(OperationType.SELAE,
        AppPreferences.getInstance().getIdioma(), "00198", amount, null,
        new StatusCheckerTextCallback(statusChecker));
  }

  @Override public void onResume() {
    super.onResume();
    // A new presenter on every resume, so clickBotonContinuar uses the checker of the one from the
    // latest resume.
    presenter = new StatusPresenterImpl(this);
    // Seteo la toolbar
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
    boton_flecha_atras.setVisibility(View.VISIBLE);
  }

  @Override public void onPause() {
    super.onPause();
  }

  /**
   * Back is swallowed once interactionEnabled is false, so the locked screen can only be left
   * through its snackbar action.
   */
  @Override public void onBackPressed() {
    if (interactionEnabled) {
      super.onBackPressed();
    }
  }

  /**
   * Runs on every text change; any non-empty input, even one character, enables continue, and
   * clearing the field also removes a previous wrong-code error.
   */
  public void textoOtpCambiado(CharSequence text) {
    if (text.toString().length() > 0) {
      boton_otp_envio_continuar.setEnabled(true);

      boton_otp_envio_continuar.setBackground(App.getInstance2().getResources().getDrawable(
          R.drawable.button_enabled));
    } else {
      boton_otp_envio_continuar.setEnabled(false);
      boton_otp_envio_continuar.setBackground(App.getInstance2().getResources().getDrawable(
          R.drawable.button_disabled));

      input_layout_otp_envio.setError(null);
    }
  }

  @OnClick (R.id.boton_otp_envio_continuar) public void clickBotonContinuar(View view) {
    if (interactionEnabled) {
      LocaleContextWrapper.hideKeyboard(this);
      // The typed code is sent as is, with no trimming or length check.
      String inputOtp = otpEnvioEditText.getText().toString();
      presenter.screen.showLoading();
      StatusChecker statusChecker = presenter.checker;
      // notification.amount goes in its raw hundredths form, not the formatted string shown to the
      // user.
      ServiceFactory.INSTANCE.sendSelaeReceipt().sendReceipt("00198", notification.operationId,
          notification.receiptId, notification.amount, true, inputOtp, operationId,
          new StatusCheckerReceiptCallback(statusChecker));
    }
  }

  @OnClick (R.id.boton_flecha_atras) public void botonAtrasPulsado() {
    LocaleContextWrapper.hideKeyboard(this);
    onBackPressed();
  }

  @Override public final void showUnknown() {
    new IntentFactory();
    // Opens the result screen from resultadoOperacionSelaePagarOkIntent and passes the
    // notification along so that screen can show it.
    Intent i = IntentFactory.resultadoOperacionSelaePagarOkIntent(this);
    i.putExtra(IntentFactory.extraNotificacionSelaeDatos, notification);
    startActivity(i);
  }

  @Override public final void showError() {
    new IntentFactory();
    // The failure screen gets no extras.
    startActivity(IntentFactory.resultadoOperacionSelaePagarKoIntent(this));
  }

  @Override public final void showStatusText(String service) {
    operationId = service;
  }

  /**
   * Locks the screen: the input is hidden, the button stops taking taps and interactionEnabled
   * goes false, so back is ignored too.
   */
  @Override public final void showError2() {
    input_layout_otp_envio.setVisibility(View.GONE);
    boton_otp_envio_continuar.setClickable(false);
    interactionEnabled = false;

    MessageViews.showSnackbar(rl_otp_envio, Snackbar.LENGTH_INDEFINITE, getString(R.string.error_sesion),
        getString(R.string.aceptar), view -> {
          new IntentFactory();
          // The splash screen is started from App's current activity rather than from this one.
          Intent splashIntent = IntentFactory.splashIntent(App.getInstance2().currentActivity);
          startActivity(splashIntent);
        });
  }

  @Override public final void showLoading() {
    MessageViews.show(layout_cargando);
  }

  /**
   * Hides the overlay directly, while showLoading goes through MessageViews.
   */
  @Override public final void hideLoading() {
    layout_cargando.setVisibility(View.GONE);
  }

  /**
   * The int is the number of attempts left; for example 2 sets the counter text formatted with "2"
   * under the error.
   */
  @Override public final void showStatusCode(int service) {
    input_layout_otp_envio.setError(getString(R.string.otp_envio_activity_error));
    tv_intentos_restantes.setText(getString(R.string.otp_envio_activity_intentos, String.valueOf(service)));
  }

  /**
   * Attempts exhausted: the counter is forced to "0" and the snackbar stays until accepted.
   */
  @Override public final void navigateNext() {
    tv_intentos_restantes.setText(getString(R.string.otp_envio_activity_intentos, "0"));
    input_layout_otp_envio.setError(getString(R.string.otp_envio_activity_error));
    MessageViews.showSnackbar(rl_otp_envio, Snackbar.LENGTH_INDEFINITE,
        getString(R.string.error_otp_intentos_restantes),
        getString(R.string.aceptar), view -> {
          // If interactionEnabled was cleared earlier, this back call does nothing and finish
          // alone closes the screen.
          OtpPagoSelaeActivity.this.onBackPressed();
          OtpPagoSelaeActivity.this.finish();
        });
  }

  /**
   * Shows the given text until accepted, then closes this screen.
   */
  @Override public final void showPositive(String service) {
    MessageViews.showSnackbar(rl_otp_envio, Snackbar.LENGTH_INDEFINITE, service,
        getString(R.string.aceptar), view -> {
          OtpPagoSelaeActivity.this.finish();
        });
  }
}
