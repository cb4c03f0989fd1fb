/*
 * Failure screen for a SELAE payment: back and continue jump to the main operate tab. Retry only
 * finishes this screen, returning to the activity beneath it.
 */
package com.lorlavan.walletmb.vistas.selae.resultado;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.IntentFactory;

public class ResultadoOperacionSelaePagarKoActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Obtenemos la vista
        setContentView(R.layout.activity_selae_resultado_pagar_ko);

        // ButterKnife
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        IntentFactory.openMainOperarTab(this);
    }

    @OnClick(R.id.boton_resultado_selae_continuar)
    public void clickBotonContinuar(View view) {
        IntentFactory.selectHomeTab();
        IntentFactory.openMainOperarTab(this);
    }

    @OnClick(R.id.boton_resultado_selae_reintentar)
    public void clickBotonReintentar(View view) {
        // No new intent: the previous activity in the back stack resumes unchanged.
        finish();
    }
}
