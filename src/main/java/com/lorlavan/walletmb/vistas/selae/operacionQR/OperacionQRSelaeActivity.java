/*
 * Shows a Selae QR code built from an entity string that EntityPresenterImpl loads, and reacts to
 * the notification that follows. On the first resume it starts the load by fetching a push token
 * into the presenter's loader; later resumes ask the presenter to retry. The presenter calls back
 * through EntityScreen, where showEntity renders the code and starts an expiry countdown. Two
 * local broadcast receivers, registered in onCreate and removed in onDestroy, send incoming
 * notifications and errors to confirmation or result screens according to the transfer direction.
 */
package com.lorlavan.walletmb.vistas.selae.operacionQR;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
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

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import es.lorlavan.wmb.library3.domain.models.NotificationErrorSelae;
import es.lorlavan.wmb.library3.domain.models.NotificationSelae;

import app.hce.AppPreferences;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.google.zxing.BarcodeFormat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.hce.CountdownTimers;
import app.hce.EmptyReceiver;
import app.hce.EntityLoader;
import app.hce.EntityLoaderCallback;
import app.hce.EntityPresenterImpl;
import app.hce.EntityScreen;
import app.hce.IntentFactory;
import app.hce.LotteryRepository;
import app.hce.MessageViews;
import app.hce.EmptyUseCase;
import app.hce.ServiceFactory;
import app.hce.FcmTokenFetcher;
import app.hce.TransferDirection;
import kotlin.Unit;

public class OperacionQRSelaeActivity extends BaseActivity implements EntityScreen {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.operativas_qr_container)
    ViewGroup operativas_qr_container;

    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;

    @BindView(R.id.layout_cargando)
    RelativeLayout layout_cargando;

    @BindView(R.id.ly_selae_qr)
    ViewGroup ly_selae_qr;

    @BindView(R.id.imagen_selae_qr)
    ImageView imagen_selae_qr;

    @BindView(R.id.selae_qr_mensaje)
    TextView selae_qr_mensaje;

    private EntityPresenterImpl qrPresenter;

    /**
     * Cleared only by showSessionError. It blocks back navigation and also stops onResume from
     * retrying the load.
     */
    private Boolean backEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selae_operacion_qr);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowTitleEnabled(false);

        boton_flecha_atras.setVisibility(View.VISIBLE);

        qrPresenter = new EntityPresenterImpl(this);

        // Registered through LocalBroadcastManager, so only in-process broadcasts with these
        // action strings reach the receivers.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(notificationReceiver, new IntentFilter(IntentFactory.extraNotificacionSelae));
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(errorReceiver, new IntentFilter(IntentFactory.extraNotificacionSelaeError));

    }

    @Override
    public void onResume() {
        super.onResume();

        // synced lives in the AppPreferences singleton, so once it is set, this and any later
        // instance take the retry path for as long as it stays true.
        if (AppPreferences.getInstance().synced) {
            if (backEnabled) {
                qrPresenter.retry();
            }

        } else {
            // Primera vez: mostrar cargando y lanzar la carga
            EntityPresenterImpl presenter = this.qrPresenter;
            // Uses the presenter's own screen and loader. The loading view is shown first, then
            // the token fetch gets an EntityLoaderCallback built around that loader.
            presenter.screen.showLoading();
            EntityLoader loader = presenter.loader;
            FcmTokenFetcher.fetchToken(new EntityLoaderCallback(loader));

            // Set at once, not when the load succeeds, so the next resume calls retry rather than
            // starting again from the token fetch.
            AppPreferences.getInstance().synced = true;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        selae_qr_mensaje.setVisibility(View.GONE);

        // Unregistering here matches the registration in onCreate. Without it, the receivers would
        // keep the destroyed activity reachable and could start screens from it.
        if (getApplicationContext() != null && notificationReceiver != null) {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(notificationReceiver);
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(errorReceiver);
        }
    }

    @Override
    public void onBackPressed() {
        // Control botón atrás
        if (backEnabled) {
            super.onBackPressed();
        }
    }

    /**
     * Recibo Intent de Selae y redirección a resultado correspondiente
     */

    private EmptyReceiver notificationReceiver = new EmptyReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            super.onReceive(context, intent);

            // C2G opens the confirmation screen and passes the notification on, while G2C goes
            // straight to the collect-success screen with it. Any other operationMode is ignored,
            // and in both handled cases this activity stays open.
            NotificationSelae notification = intent.getParcelableExtra(IntentFactory.extraNotificacionSelaeDatos);
            if (notification.operationMode == TransferDirection.C2G) {

                // Navegar a confirmacion selae
                Intent confirmacionOperacionSelaeIntent = new IntentFactory().confirmacionOperacionSelaeIntent(getApplicationContext());
                confirmacionOperacionSelaeIntent.putExtra(IntentFactory.extraNotificacionSelaeDatos, notification);
                startActivity(confirmacionOperacionSelaeIntent);

            } else if (notification.operationMode == TransferDirection.G2C) {

                // Navegar a resultado cobrar selae ok
                Intent resultadoOk = new IntentFactory().resultadoOperacionSelaeCobrarOkIntent(getApplicationContext());
                resultadoOk.putExtra(IntentFactory.extraNotificacionSelaeDatos, notification);
                startActivity(resultadoOk);
            }

        }
    };

    private EmptyReceiver errorReceiver = new EmptyReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            super.onReceive(context, intent);

            // Splits on direction like the success receiver. Each branch opens a failure result
            // screen without the notification and finishes this activity, so the QR screen is not
            // left in the back stack.
            NotificationErrorSelae notification = intent.getParcelableExtra(IntentFactory.extraNotificacionSelaeDatos);
            if (notification.operationMode == TransferDirection.C2G) {

                // Navegar a resultado operación ko selae
                Intent resultadoKo = new IntentFactory().resultadoOperacionSelaePagarKoIntent(getApplicationContext());
                startActivity(resultadoKo);
                finish();

            } else if (notification.operationMode == TransferDirection.G2C) {

                // Navegar a resultado operación ko selae
                Intent resultadoKo = new IntentFactory().resultadoOperacionSelaeCobrarKoIntent(getApplicationContext());
                startActivity(resultadoKo);
                finish();
            }

        }
    };

    /*
     * Métodos anotados
     */

    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado() {
        // Goes through onBackPressed so the arrow obeys backEnabled just like the system back key.
        onBackPressed();
    }

    /*
     * Implementación de EntityScreen
     */

    @Override
    public void showError(String error) {

        // Mensaje de Error
        MessageViews.showSnackbar(operativas_qr_container, -2, error, getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new IntentFactory().splashIntent(App.getInstance().currentActivity));
            }
        });
    }

    @Override
    public void showLoading() {MessageViews.show(layout_cargando); }

    @Override
    public void hideLoading() { layout_cargando.setVisibility(View.GONE); }

    @Override
    public void showSessionError() {

        backEnabled = false;

        // Hiding the QR block leaves only the session message and its restart action on screen.
        ly_selae_qr.setVisibility(View.GONE);

        hideLoading();

        // Mensaje de Error
        MessageViews.showSnackbar(operativas_qr_container, -2, getString(R.string.error_sesion),
                getString(R.string.aceptar), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new IntentFactory().splashIntent(App.getInstance().currentActivity));
                    }
                });
    }

    @Override
    public void showEntity(String entity) {
        try {

            // Obtenemos los datos del Qr
            Bitmap qrCode = new BarcodeEncoder().encodeBitmap(entity, BarcodeFormat.QR_CODE, 500, 500);

            imagen_selae_qr.setVisibility(View.VISIBLE);
            imagen_selae_qr.setImageBitmap(qrCode);

            // Iniciar cuenta atrás dependiendo del tiempo de la configuración
            // y mostrar mensaje de qr expirado cuando acabe el tiempo
            CountdownTimers.schedule(
                    CountdownTimers.TimerId.QR_SELAE,
                    getResources().getInteger(R.integer.tiempo_duracion_qr_countdown),
                    OperacionQRSelaeActivity::getDefault,
                    this::onQrExpired);

        } catch (Exception e) {

            MessageViews.showSnackbar(operativas_qr_container, -2, getResources().getString(R.string.operativa_qr_error_generar_qr), getString(R.string.aceptar), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OperacionQRSelaeActivity.this.finish();
                }
            });
        }
    }

    /**
     * Returns Kotlin's Unit so a Java method reference can fit a function type that expects a Unit
     * result.
     */
    private static Unit getDefault() {
        return Unit.INSTANCE;
    }

    /**
     * Shows the expired message and drops the cached QR. It returns Unit because the timer
     * callback must return a value.
     */
    private Unit onQrExpired() {
        selae_qr_mensaje.setVisibility(View.VISIBLE);
        ServiceFactory serviceFactory = ServiceFactory.INSTANCE;
        new EmptyUseCase();
        LotteryRepository.setCachedQr(null);
        return Unit.INSTANCE;
    }

}
