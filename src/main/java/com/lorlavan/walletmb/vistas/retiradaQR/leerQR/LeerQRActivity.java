/*
 * Starts a QR scan as soon as the screen opens and turns the scanned code into a withdrawal
 * operation request. onCreate sets up the presenter and launches the scanner, and the scanned text
 * comes back in onActivityResult. There it is read as a QRCajero, merged into the shared
 * AppPreferences qrOperation and sent through the presenter's fetcher. The LocaleView methods show
 * or hide the loading overlay and open the OK or KO result screen. The fetcher is reset on create,
 * before each request and on resume, and its checker callback is stopped on pause.
 */
package com.lorlavan.walletmb.vistas.retiradaQR.leerQR;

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

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.modelos.OperacionQR;
import com.lorlavan.walletmb.modelos.QRCajero;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.AppPreferences;
import app.hce.IntentFactory;
import app.hce.JsonMapper;
import com.google.gson.GsonBuilder;
import app.hce.LocaleFetcher;
import app.hce.LocaleFetcherCallback;
import app.hce.LocalePresenter;
import app.hce.LocaleView;
import app.hce.MessageViews;
import app.hce.OperationRequest;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

public class LeerQRActivity extends BaseActivity implements LocaleView {
    /**
     * Created in onCreate with this activity as its view, or in onResume if still absent. Its
     * fetcher and that fetcher's checker carry the operation request.
     */
    private LocalePresenter presenter;
    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;
    @BindView(R.id.container_leer_qr)
    ViewGroup container_leer_qr;
    @BindView(R.id.layout_cargando)
    RelativeLayout layout_cargando;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_cargando)
    TextView tv_cargando;
    private String tag = "LeerQR";

    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado() {
        this.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_leer_qr);
        ButterKnife.bind(this);

        presenter = new LocalePresenter(this);

        presenter.fetcher.reset();

        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // The back arrow is hidden here, so botonAtrasPulsado is only reached by a tap if
        // something makes the arrow visible again.
        boton_flecha_atras.setVisibility(View.GONE);

        // Launch the Barcode Reader
        IntentIntegrator integrator = new IntentIntegrator(this);
        // Sets the text shown over the camera preview, turns off the beep on a successful read and
        // keeps the scanner from rotating.
        integrator.setPrompt(getString(R.string.operativa_qr_activity_leer_qr_texto_pantalla_camara));
        integrator.setBeepEnabled(false);
        integrator.setOrientationLocked(true);
        // Opens the scanner activity; its result comes back through onActivityResult.
        integrator.initiateScan();
    }

    @Override
   public final void showLocales() {
        new IntentFactory();
        // Unlike showError, this activity is not finished here, so it stays under the success
        // screen.
        startActivity(IntentFactory.resultadoOkLeerQrIntent(this));
    }
    @Override
   public final void showError(String errorMsg) {
        new IntentFactory();
        // The message travels under the EXTRA_MENSAJE key, which ResultadoKOLeerQR reads to
        // replace its default text. Finishing here means its retry button opens a fresh scanning
        // screen.
        Intent intent =  IntentFactory.resultadoKoLeerQrIntent(this);
        intent.putExtra("EXTRA_MENSAJE", errorMsg);
        startActivity(intent);
        finish();
    }
    @Override
    public final void showLoading() {
        // Shows the overlay that covers the screen while the request runs.
        MessageViews.show(layout_cargando);
    }
    @Override
    public final void hideLoading() {
        MessageViews.hide(layout_cargando);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Retrieve the result
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        // parseActivityResult returns null for request codes that are not the scanner's, so those
        // results go to the superclass.
        if(scanResult != null){
            // Contents are null when the scan yields no text, for example when it is cancelled.
            // The snackbar's accept button closes this screen.
            if (scanResult.getContents() == null) {
                MessageViews.showSnackbar(container_leer_qr, -2, getResources().getString(R.string.operativa_qr_error_leer_qr), getString(R.string.aceptar), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
            }else{
                // The scanned text is read as JSON of a QRCajero. A null result is handled the
                // same way as an empty scan.
                QRCajero qr = JsonMapper.deserialize(scanResult.getContents(), QRCajero.class);
                if(qr != null){
                    String qrString = new GsonBuilder().setPrettyPrinting().create().toJson(qr);
                    StringBuilder sb = new StringBuilder();
                    sb.append(qrString);

                    // Only the uid, branch and terminal come from the QR. The request below copies
                    // every field from qrOperation, so account, amount, currency and the rest must
                    // already be stored there before this screen.
                    AppPreferences.getInstance().qrOperation.setUid(qr.getQrUid());
                    AppPreferences.getInstance().qrOperation.setBranch(qr.getBranch());
                    AppPreferences.getInstance().qrOperation.setTerminal(qr.getTerminal());

                    // The fetcher is cleared and the overlay shown before the request starts, so
                    // no earlier state mixes with this attempt.
                    presenter.fetcher.reset();
                    presenter.view.showLoading();

                    // Build the request from the operation data read from the QR
                    LocaleFetcher fetcher = presenter.fetcher;
                    OperacionQR operacionQR = AppPreferences.getInstance().qrOperation;
                    OperationRequest request = new OperationRequest();
                    request.setOrigin(operacionQR.getOrigin());
                    request.setIdAccount(operacionQR.getIdAccount());
                    request.setUid(operacionQR.getUid());
                    request.setSource(operacionQR.getSource());
                    request.setLanguage(operacionQR.getLanguage());
                    request.setCurrency(operacionQR.getCurrency());
                    request.setAmount(operacionQR.getAmount());
                    request.setReceipt(operacionQR.isReceipt());
                    request.setBranch(operacionQR.getBranch());
                    request.setTerminal(operacionQR.getTerminal());
                    // Runs the request on the fetcher's checker. The callback is given that same
                    // fetcher to report back through.
                    fetcher.checker.execute(request, new LocaleFetcherCallback(fetcher));

                }else{
                    MessageViews.showSnackbar(container_leer_qr, -2, getResources().getString(R.string.operativa_qr_error_leer_qr), getString(R.string.aceptar), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
                }
            }
        }else{
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the checker's callback so that no result is handled while the screen is paused.
        presenter.fetcher.checker.stopCallback();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(presenter == null){
            presenter = new LocalePresenter(this);
        }
        // Clears the fetcher each time the screen returns to the foreground.
        presenter.fetcher.reset();

        //Indicamos en la App que esta es la Actividad visible actualmente
        App.getInstance().currentActivity = this;
    }
}
