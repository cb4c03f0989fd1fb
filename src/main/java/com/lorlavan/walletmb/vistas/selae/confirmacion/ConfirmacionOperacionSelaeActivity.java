/*
 * Shows a pending Selae notification (concept, date, amount) passed in the launching intent and
 * lets the user accept or reject it. Accepting either opens an OTP screen or, like rejecting,
 * hands the notification and the confirmed flag to SelaePresenterImpl. The presenter reports back
 * through the SelaeScreen callbacks, which route to the pay or reject result screens according to
 * that same flag. A session error locks the screen: both buttons and back navigation stay
 * disabled, and the user can only restart from the splash screen.
 */
package com.lorlavan.walletmb.vistas.selae.confirmacion;

import android.content.Intent;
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

import es.lorlavan.wmb.library3.domain.models.NotificationSelae;

import app.hce.AppPreferences;
import app.hce.AppSettings;
import app.hce.Channel;
import app.hce.DateFormats;
import app.hce.IntentFactory;
import app.hce.MessageViews;
import app.hce.MoneyFormat;
import app.hce.AppConstants;
import app.hce.SelaePresenterImpl;
import app.hce.SelaeScreen;
import app.hce.ServiceFactory;
import app.hce.TypedListener;

public class ConfirmacionOperacionSelaeActivity extends BaseActivity implements SelaeScreen {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.selae_confirmacion_container)
    ViewGroup selae_confirmacion_container;

    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;

    @BindView(R.id.layout_cargando)
    RelativeLayout layout_cargando;

    @BindView(R.id.tv_concepto_operacion_selae)
    TextView tv_concepto_operacion_selae;

    @BindView(R.id.tv_fecha_operacion_selae)
    TextView tv_fecha_operacion_selae;

    @BindView(R.id.tv_importe_operacion_selae)
    TextView tv_importe_operacion_selae;

    @BindView(R.id.boton_aceptar_selae)
    Button boton_aceptar_selae;

    @BindView(R.id.boton_rechazar_selae)
    Button boton_rechazar_selae;

    private SelaePresenterImpl presenter;

    /**
     * Read from the launching intent in onCreate and passed on unchanged to the OTP screen, the
     * presenter and the pay-success screen.
     */
    NotificationSelae notification;

    /**
     * Records which button was pressed last. showSuccess and showError read it to choose between
     * the pay and reject result screens, so it must be set before the presenter is called.
     */
    Boolean confirmed = false;

    /**
     * Cleared only by showSessionError. Both the system back key and the toolbar arrow go through
     * onBackPressed, so both stop working once it is false.
     */
    private boolean backEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selae_confirmacion);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowTitleEnabled(false);

        boton_flecha_atras.setVisibility(View.VISIBLE);

        presenter = new SelaePresenterImpl(this);
        // The gateway's configuration gives the OTP mode that confimarOperacion checks, as it does
        // for out-of-band confirmations.
        ServiceFactory.INSTANCE.getConfiguration().getConfiguration(Channel.USE_OTP_ON_SELAE, "00198", new TypedListener<String>() {
            @Override
            public void onResult(String useOtp) {
                // Boolean.parseBoolean ignores case and treats anything else, including null, as
                // false. So "true" or "TRUE" stores AppConstants.oneValue, and every other reply
                // stores null, which confimarOperacion reads as no OTP.
                AppPreferences.getInstance().operationMode = Boolean.parseBoolean(useOtp) ? AppConstants.oneValue : null;
            }

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onCompleted() {
            }
        });

        // The extra is required, because every view filled below dereferences notification.
        notification = getIntent().getParcelableExtra(IntentFactory.extraNotificacionSelaeDatos);

        tv_concepto_operacion_selae.setText(notification.concept);

        // With localized dates on, only the eu_es or eu-es language setting (either separator, any
        // case) gets the year-month-day format. Every other case uses day-month-year.
        if (AppSettings.localizedDateFormat) {
            if (AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu_es") || AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu-es")) {
                tv_fecha_operacion_selae.setText(DateFormats.formatDateTimeYmd(notification.date));
            } else {
                tv_fecha_operacion_selae.setText(DateFormats.formatDateTimeDmy(notification.date));
                tv_fecha_operacion_selae.setText(DateFormats.formatDateTimeDmy(notification.date));
            }
        } else {
            tv_fecha_operacion_selae.setText(DateFormats.formatDateTimeDmy(notification.date));
        }
        // The amount arrives as a string of cents. For example, "1250" parses to 1250.0, divides
        // to 12.5, and 12.5 goes to the two-decimal formatter. A non-numeric string makes
        // parseFloat throw.
        tv_importe_operacion_selae.setText(MoneyFormat.formatTwoDecimals(Float.parseFloat(notification.amount) / 100));

    }

    @Override
    public void onBackPressed() {
        // Control botón atrás
        if (backEnabled) {
            super.onBackPressed();
        }
    }

    /*
     * Métodos anotados
     */

    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado() {
        onBackPressed();
    }

    @Override
    public void showSuccess() {

        // Only the pay-success intent carries the notification, and the reject-success screen gets
        // no extras. Unlike showError, this path does not finish the activity.
        if (confirmed) {
            // Navegar a resultado operación pagar selae
            Intent intent = new IntentFactory().resultadoOperacionSelaePagarOkIntent(this);
            intent.putExtra(IntentFactory.extraNotificacionSelaeDatos, notification);
            startActivity(intent);
        } else {
            // Navegar a resultado operación rechazar selae
            startActivity(new IntentFactory().resultadoOperacionSelaeRechazarOkIntent(getApplicationContext()));
        }
    }

    @Override
    public void showError() {
        if (confirmed) {

            // Navegar a resultado operación pagar selae
            startActivity(new IntentFactory().resultadoOperacionSelaePagarKoIntent(this));
            finish();
        } else {

            // Navegar a resultado operación rechazar selae
            startActivity(new IntentFactory().resultadoOperacionSelaeRechazarKoIntent(getApplicationContext()));
            finish();
        }
    }

    @OnClick(R.id.boton_aceptar_selae)
    public void confimarOperacion() {

        confirmed = true;

        // Comparing from the constant side means a null operationMode just selects direct sending.
        // On the OTP branch, the OTP screen receives the notification and takes over the
        // confirmation.
        if (AppConstants.oneValue.equals(AppPreferences.getInstance().operationMode)) {
            // Navegar a la pantalla de Contrasenia para el pago
            Intent otpPagoSelaeIntent = new IntentFactory().otpPagoSelaeIntent(getApplicationContext());
            otpPagoSelaeIntent.putExtra(IntentFactory.extraNotificacionSelaeDatos, notification);
            startActivity(otpPagoSelaeIntent);

        } else {
            // Enviar la confirmación de la notificación Selae
            presenter.sendNotification(notification, confirmed);
        }
    }

    @OnClick(R.id.boton_rechazar_selae)
    public void rechazarOperacion() {

        // Rejection never goes through the OTP screen, whatever operationMode holds.
        confirmed = false;

        // Enviar el rechazo de la notificación Selae
        presenter.sendNotification(notification, confirmed);
    }

    /*
     * Implementación de SelaeScreen
     */

    public void showLoading() {
        MessageViews.show(layout_cargando);
    }

    @Override
    public void hideLoading() {
        layout_cargando.setVisibility(View.GONE);
    }

    @Override
    public void showSessionError() {
        backEnabled = false;

        hideLoading();

        // Both buttons are disabled and redrawn with the disabled background, so no further accept
        // or reject can reach the presenter after the session error.
        boton_aceptar_selae.setEnabled(false);
        boton_aceptar_selae.setBackground(App.getInstance().getResources().getDrawable(R.drawable.button_disabled));
        boton_rechazar_selae.setEnabled(false);
        boton_rechazar_selae.setBackground(App.getInstance().getResources().getDrawable(R.drawable.button_disabled));

        // -2: mensaje sin tiempo límite
        MessageViews.showSnackbar(selae_confirmacion_container, -2, getString(R.string.error_sesion),
                getString(R.string.aceptar), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The action restarts the app flow at the splash screen, built from the
                        // application's current activity rather than from this one.
                        startActivity(new IntentFactory().splashIntent(App.getInstance().currentActivity));
                    }
                });
    }
}
