/*
 * Shows the user's identification QR for a limited time and then closes itself. onCreate copies
 * name, last name and uid from the shared AppPreferences qrUserData into a new
 * OperacionQRdatosUsuario. It turns that object into pretty-printed JSON with Gson and encodes the
 * JSON into a 700x700 QR bitmap with ZXing's BarcodeEncoder. A first countdown shows the remaining
 * seconds; when it ends, the QR and help text are hidden, an info block appears, and a second
 * timer closes the screen about 1.5 s later. onDestroy cancels both timers, and the back arrow
 * uses the normal back behaviour.
 */
package com.lorlavan.walletmb.vistas.retiradaQR.identificacionUsuario;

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

import com.google.android.material.snackbar.Snackbar;
import com.lorlavan.walletmb.modelos.OperacionQRdatosUsuario;
import com.rsi.ruralviawallet2.R;

import app.hce.AppPreferences;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.google.zxing.BarcodeFormat;
import com.google.gson.GsonBuilder;
import app.hce.MessageViews;

public class IdentificacionUsuarioQRActivity extends AppCompatActivity {
    @BindView(R.id.container_identificacion_usuario)    ConstraintLayout container_identificacion_usuario;
    @BindView(R.id.toolbar)                     Toolbar                 toolbar;
    @BindView(R.id.boton_flecha_atras)          ImageView               boton_flecha_atras;
    @BindView(R.id.iv_qr)                       ImageView               iv_qr;
    @BindView(R.id.tv_countDownTimer)           TextView                tv_countDownTimer;
    @BindView(R.id.tv_ayuda)                    TextView                tv_ayuda;
    @BindView(R.id.ln_timeInfo)                 LinearLayout            ln_timeInfo;

    private String placeholderText= "";
    private String userDataKey = "DatosUsuarioQR";
    private CountDownTimer mCountDownTimer;
    private CountDownTimer alertCountDown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identificacion_usuario_qr);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) getSupportActionBar().setDisplayShowTitleEnabled(false);

        boton_flecha_atras.setVisibility(View.VISIBLE);


        // A fresh object is filled here, so only these three values are taken from qrUserData into
        // the QR payload.
        OperacionQRdatosUsuario datosUsuarioQR = new OperacionQRdatosUsuario();
        datosUsuarioQR.setName(AppPreferences.getInstance().qrUserData.getName());
        datosUsuarioQR.setLastName(AppPreferences.getInstance().qrUserData.getLastName());
        datosUsuarioQR.setUid(AppPreferences.getInstance().qrUserData.getUid());

        String datosJson = new GsonBuilder()
                .setPrettyPrinting().create().toJson(datosUsuarioQR);

        new StringBuilder().append(datosJson);


        try {
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            // Encoding can throw, for example ZXing's WriterException. On failure the image stays
            // empty and an indefinite snackbar lets the user close the screen. The countdown below
            // starts in both cases.
            Bitmap bitmap = barcodeEncoder.encodeBitmap(datosJson, BarcodeFormat.QR_CODE, 700, 700);
            iv_qr.setImageBitmap(bitmap);
        } catch (Exception e) {
            MessageViews.showSnackbar(container_identificacion_usuario, Snackbar.LENGTH_INDEFINITE, getResources().getString(R.string.operativa_qr_error_generar_qr), getString(R.string.aceptar), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        // The total length comes from the resource integer, with a tick every 1000 ms.
        mCountDownTimer = new CountDownTimer(getResources().getInteger(R.integer.tiempo_duracion_qr_countdown), 1000) {
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 29500 ms left is shown as "29".
                tv_countDownTimer.setText("" + millisUntilFinished / 1000);
            }

            public void onFinish() {
                tv_countDownTimer.setVisibility(View.GONE);
                iv_qr.setVisibility(View.GONE);
                tv_ayuda.setVisibility(View.GONE);
                ln_timeInfo.setVisibility(View.VISIBLE);

                // Kept in a field so onDestroy can cancel it. With a 1500 ms total and a 1000 ms
                // interval its ticks do nothing and only onFinish matters.
                alertCountDown = new CountDownTimer(1500, 1000) {
                    public void onTick(long milisUntilFinished) {

                    }
                    @Override
                    public void onFinish() {
                        finish();
                    }
                }.start();
            }
        };
        mCountDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Both timers must be cancelled here, or their callbacks could still fire after
        // destruction and change views or call finish. alertCountDown stays null until the first
        // timer has finished.
        if (mCountDownTimer != null) mCountDownTimer.cancel();
        if (alertCountDown != null) alertCountDown.cancel();
        super.onDestroy();
    }

    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado() {
        onBackPressed();
    }
}
