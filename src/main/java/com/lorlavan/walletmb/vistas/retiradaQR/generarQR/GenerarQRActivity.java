/*
 * Shows a QR code built from the shared OperacionQR in AppPreferences. It copies the name, last
 * name, account name, language, uid, amount scaled by 100, currency and courtesy into an
 * OperacionQRGenerar. It then serialises that object to pretty-printed JSON with Gson and encodes
 * the JSON as a 700 by 700 QR bitmap. A countdown, whose length comes from the
 * tiempo_duracion_qr_countdown resource, shows the remaining seconds. On expiry it hides the code,
 * shows ln_timeInfo and closes the screen 1.5 seconds later, and onDestroy cancels whichever
 * timers exist.
 */
package com.lorlavan.walletmb.vistas.retiradaQR.generarQR;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.modelos.OperacionQR;
import com.lorlavan.walletmb.modelos.OperacionQRGenerar;
import com.rsi.ruralviawallet2.R;

import app.hce.AppPreferences;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.google.zxing.BarcodeFormat;
import com.google.gson.GsonBuilder;
import app.hce.MessageViews;

public class GenerarQRActivity extends AppCompatActivity {

    private String qrContent = "";
    private String logTag = "GenerarQR";
    private CountDownTimer countDownTimer;
    /**
     * Created only when countDownTimer finishes, so it can still be null in onDestroy.
     */
    private CountDownTimer finishTimer;
    @BindView(R.id.container_generar_qr) ConstraintLayout container_generar_qr;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.boton_flecha_atras) ImageView boton_flecha_atras;
    @BindView(R.id.iv_qr) ImageView iv_qr;
    @BindView(R.id.tv_countDownTimer) TextView tv_countDownTimer;
    @BindView(R.id.tv_ayuda) TextView tv_ayuda;
    @BindView(R.id.ln_timeInfo) LinearLayout ln_timeInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generar_qr);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        boton_flecha_atras.setVisibility(View.VISIBLE);

        //Se monta el QR
        OperacionQRGenerar operacionQRGenerada = new OperacionQRGenerar();
        OperacionQR operacionQR = AppPreferences.getInstance().qrOperation;

        operacionQRGenerada.setName(operacionQR.getName());
        operacionQRGenerada.setLastName(operacionQR.getLastName());
        // getUserAccount() is dereferenced directly, so qrOperation must already carry a user
        // account when this activity starts.
        operacionQRGenerada.setNameAccount(operacionQR.getUserAccount().getAccountName());

        operacionQRGenerada.setLanguage(operacionQR.getLanguage());
        operacionQRGenerada.setUid(operacionQR.getUid());
        // The amount is multiplied by 100 before encoding, so an amount of 25 is written into the
        // QR as 2500.
        operacionQRGenerada.setAmount(operacionQR.getAmount() * 100);
        operacionQRGenerada.setCurrency(operacionQR.getCurrency());
        operacionQRGenerada.setCourtesy(operacionQR.getCourtesy());

        String gsonOperationQR = new GsonBuilder().setPrettyPrinting().create().toJson(operacionQRGenerada);

        new StringBuilder().append(gsonOperationQR);

        Bitmap bitmap;

        try {
            // The JSON text itself is the QR payload. An encoding failure shows a snackbar whose
            // accept button finishes the activity, while the countdown below is still started.
            bitmap = new BarcodeEncoder().encodeBitmap(gsonOperationQR, BarcodeFormat.QR_CODE, 700, 700);
            iv_qr.setImageBitmap(bitmap);
        }catch (Exception e) {
            MessageViews.showSnackbar(
                    container_generar_qr,
                    -2,
                    getResources().getString(R.string.operativa_qr_error_generar_qr),
                    getString(R.string.aceptar),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
        }

        // Ticks every 1000 ms. The label uses integer division, so 59800 ms left shows 59.
        countDownTimer = new CountDownTimer(getResources().getInteger(R.integer.tiempo_duracion_qr_countdown), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_countDownTimer.setText(""+(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                tv_countDownTimer.setVisibility(View.GONE);
                iv_qr.setVisibility(View.GONE);
                tv_ayuda.setVisibility(View.GONE);
                ln_timeInfo.setVisibility(View.VISIBLE);

                // Gives the user 1500 ms to see the time-out message before the activity finishes.
                // Its tick is empty because only the end matters.
                finishTimer = new CountDownTimer(1500, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {}

                    @Override
                    public void onFinish() {
                        finish();
                    }
                }.start();
            }
        }.start();

    }

    @Override
    protected void onDestroy() {
        // Cancelling both timers keeps their onFinish from touching views or calling finish after
        // the activity is destroyed.
        if (countDownTimer != null) countDownTimer.cancel();
        if (finishTimer != null) finishTimer.cancel();
        super.onDestroy();
    }

    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado() {
        onBackPressed();
    }
}
