/*
 * Failure screen for a SELAE charge: back and continue both lead to the main operate tab instead
 * of the previous screen. Retry starts the QR flow again and closes this screen.
 */
package com.lorlavan.walletmb.vistas.selae.resultado;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.IntentFactory;

public class ResultadoOperacionSelaeCobrarKoActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Obtenemos la vista
        setContentView(R.layout.activity_selae_resultado_cobrar_ko);

        // ButterKnife
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // Replaces the usual step back with a jump to the main operate tab.
        IntentFactory.openMainOperarTab(this);
    }

    @OnClick (R.id.boton_resultado_selae_continuar)
    public void clickBotonContinuar(View view) {
        // Selects the home tab first, then opens the operate tab.
        IntentFactory.selectHomeTab();
        IntentFactory.openMainOperarTab(this);
    }

    @OnClick (R.id.boton_resultado_selae_reintentar)
    public void clickBotonReintentar(View view) {
        new IntentFactory();
        startActivity(IntentFactory.operacionQrSelaeIntent(getApplicationContext()));
        // Closing this screen means back from the new QR flow does not land here.
        finish();
    }
}
