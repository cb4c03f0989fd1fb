/*
 * Shows the static result layout for a rejected SELAE operation; back and continue return to the
 * operar tab, and the activity button chooses between two movement screens with the same session,
 * account and flagC2 test as the paid-result screen.
 */
package com.lorlavan.walletmb.vistas.selae.resultado;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.AppPreferences;
import app.hce.AppSettings;
import app.hce.IntentFactory;

public class ResultadoOperacionSelaeRechazarOkActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selae_resultado_rechazar_ok);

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

	@OnClick(R.id.boton_resultado_selae_actividad)
	public void clickBotonActividad(View v) {
		// Both conditions are needed to reach the flagC2 branch; a missing session or account
		// falls back to the Bizum activity whatever flagC2 holds.
		if (AppPreferences.getInstance().sessionActive && AppPreferences.getInstance().hasAccount == true) {
			if (AppSettings.flagC2) {
				AppPreferences.getInstance().selectedMenuItemId = R.id.navigation_actividad;
                Intent intent = new IntentFactory().movimientosBizumIntent(this);
                // NEW_TASK with CLEAR_TOP closes activities above an existing instance of the
                // target, so this result screen is not left beneath it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
			} else {
				AppPreferences.getInstance().selectedMenuItemId = R.id.navigation_actividad_bizum;
				IntentFactory.openMainActividadBizum(this);
			}
		} else {
			AppPreferences.getInstance().selectedMenuItemId = R.id.navigation_actividad_bizum;
			IntentFactory.openMainActividadBizum(this);
		}
	}
}
