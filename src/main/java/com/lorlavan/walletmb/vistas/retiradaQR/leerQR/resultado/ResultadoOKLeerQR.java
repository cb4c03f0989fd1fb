/*
 * Shows a successful QR operation. Its continue button and the back key both lead to the main
 * screen.
 */
package com.lorlavan.walletmb.vistas.retiradaQR.leerQR.resultado;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rsi.ruralviawallet2.R;

import app.hce.IntentFactory;

public class ResultadoOKLeerQR extends AppCompatActivity {
    @OnClick(R.id.boton_resultado_ok)
    public void clickBotonContinuar(View v){
        IntentFactory.openMain(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultado_ok_leer_qr);
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        IntentFactory.openMain(this);
    }
}
