/*
 * Shows the static SELAE rechazar_ko result layout with no data to fill; back and continue return
 * to the operar tab, while reintentar closes this screen so the one beneath it shows again.
 */
package com.lorlavan.walletmb.vistas.selae.resultado;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.IntentFactory;

public class ResultadoOperacionSelaeRechazarKoActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selae_resultado_rechazar_ko);

		// Bind Views
        ButterKnife.bind(this);
	}

	@Override
	public void onBackPressed() {
		IntentFactory.openMainOperarTab(this);
	}

	@OnClick(R.id.boton_resultado_selae_continuar)
	public void clickBotonContinuar(View v) {
		IntentFactory.selectHomeTab();
		IntentFactory.openMainOperarTab(this);
	}

	@OnClick(R.id.boton_resultado_selae_reintentar)
	public void clickBotonReintentar(View v) {
		// finish only pops this activity, returning to whatever launched it rather than to the
		// operar tab.
		finish();
	}
}
