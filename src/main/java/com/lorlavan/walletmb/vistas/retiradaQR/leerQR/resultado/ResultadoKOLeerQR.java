/*
 * Shows that the QR read or withdrawal request failed, with an optional message. It lets the user
 * go to the main screen or scan again. Back also goes to the main screen.
 */
package com.lorlavan.walletmb.vistas.retiradaQR.leerQR.resultado;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rsi.ruralviawallet2.R;

import app.hce.IntentFactory;

public class ResultadoKOLeerQR extends AppCompatActivity {
    @BindView(R.id.tv_error)
    TextView tv_error;

    @OnClick(R.id.boton_resultado_ko_inicio)
    public void clickBotonInicio(View v){
        IntentFactory.openMain(this);
    }

    @OnClick(R.id.boton_resultado_ko_reintentar)
    public void clickBotonReintentar(View v){
        new IntentFactory();
        Intent intent =  IntentFactory.leerQrIntent(this);
        // CLEAR_TOP removes any activities above an existing scanning screen in the task. This
        // screen then finishes, so the retry starts a new scan.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);  /**reintentar**/
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultado_ko_leer_qr);
        ButterKnife.bind(this);

        // Only a present, non-empty EXTRA_MENSAJE replaces the layout's default error text. An
        // empty string leaves the default in place.
        if(getIntent().getExtras() != null && getIntent().getStringExtra("EXTRA_MENSAJE")!= null && !getIntent().getStringExtra("EXTRA_MENSAJE").isEmpty()){
            tv_error.setText(getIntent().getStringExtra("EXTRA_MENSAJE"));
        }
    }

    @Override
    public void onBackPressed() {
        IntentFactory.openMain(this);
    }
}
