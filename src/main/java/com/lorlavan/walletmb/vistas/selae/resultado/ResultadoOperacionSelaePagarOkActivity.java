/*
 * Shows the result screen for a paid SELAE notification: onCreate reads the NotificationSelae
 * parcelled under IntentFactory.extraNotificacionSelaeDatos and fills four bound TextViews with
 * state, concept, date and amount. The fields are usable only after ButterKnife.bind runs in
 * onCreate. Back and continue both return to the operar tab, and the activity button picks a
 * movements screen from session state and AppSettings.flagC2.
 */
package com.lorlavan.walletmb.vistas.selae.resultado;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import es.lorlavan.wmb.library3.domain.models.NotificationSelae;

import app.hce.AppPreferences;
import app.hce.AppSettings;
import app.hce.DateFormats;
import app.hce.IntentFactory;
import app.hce.MoneyFormat;

public class ResultadoOperacionSelaePagarOkActivity extends BaseActivity {

	@BindView(R.id.tv_estado_resultado_selae)
	TextView tv_estado_resultado_selae;
	@BindView(R.id.tv_importe_resultado_selae)
	TextView tv_importe_resultado_selae;
	@BindView(R.id.tv_fecha_resultado_selae)
	TextView tv_fecha_resultado_selae;
	@BindView(R.id.concepto_resultado_selae)
	TextView concepto_resultado_selae;
	NotificationSelae notification;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selae_resultado_pagar_ok);
		// Bind Views
		ButterKnife.bind(this);
		// Obtenemos notificación selae
		Intent intent = getIntent();
		// The extra must be present: without it notification stays null and reading
		// notification.concept below throws NullPointerException.
		notification = intent.getParcelableExtra(IntentFactory.extraNotificacionSelaeDatos);
		// Rellenamos campos
		tv_estado_resultado_selae.setText(R.string.operativa_selae_estado_pagada);
		concepto_resultado_selae.setText(notification.concept);
		// Only with flagF set does language choose the layout: a stored idioma of eu_es or eu-es,
		// in any case, gets year-month-day, and every other language or flag-off case gets
		// day-month-year.
		if (AppSettings.flagF) {
			if (AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu_es") || AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu-es")) {
				tv_fecha_resultado_selae.setText(DateFormats.formatDateTimeYmd(notification.date));
			} else {
				tv_fecha_resultado_selae.setText(DateFormats.formatDateTimeDmy(notification.date));
			}
		} else {
			tv_fecha_resultado_selae.setText(DateFormats.formatDateTimeDmy(notification.date));
		}
		// El importe llega en céntimos
		tv_importe_resultado_selae.setText(MoneyFormat.formatTwoDecimals(Float.parseFloat(notification.amount) / 100));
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
		// Session active with an account and flagC2 set opens the movements intent in a cleared
		// task with navigation_actividad selected; every other combination selects
		// navigation_actividad_bizum and opens the Bizum activity screen.
		if (AppPreferences.getInstance().sessionActive && AppPreferences.getInstance().hasAccount == true) {
			if (AppSettings.flagC2) {
				AppPreferences.getInstance().selectedMenuItemId = R.id.navigation_actividad;
                Intent intent = new IntentFactory().movimientosBizumIntent(this);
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
