/*
 * Success screen for a SELAE charge, filled once in onCreate from the NotificationSelae in the
 * intent: status text, concept, date and amount. Back and continue return to the main operate tab.
 * The activity button picks one of two destinations based on login, registration and a feature
 * flag.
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

import app.hce.AppSettings;
import app.hce.IntentFactory;
import app.hce.DateFormats;
import app.hce.MoneyFormat;
import app.hce.AppPreferences;

public class ResultadoOperacionSelaeCobrarOkActivity extends BaseActivity {

  @BindView(R.id.tv_estado_resultado_selae)
  TextView tv_estado_resultado_selae;
  @BindView(R.id.tv_importe_resultado_selae)
  TextView tv_importe_resultado_selae;
  @BindView(R.id.tv_fecha_resultado_selae) TextView tv_fecha_resultado_selae;
  @BindView(R.id.concepto_resultado_selae) TextView concepto_resultado_selae;

  NotificationSelae notification;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Obtenemos la vista
    setContentView(R.layout.activity_selae_resultado_cobrar_ok);

    // ButterKnife
    ButterKnife.bind(this);

      // No null check: a missing extra throws on the lines that read it.
      notification = getIntent().getParcelableExtra(IntentFactory.extraNotificacionSelaeDatos);
      tv_estado_resultado_selae.setText(R.string.operativa_selae_estado_recibida);
      concepto_resultado_selae.setText(notification.concept);

      // The year-first date format is used only when the localized setting is on and the language
      // is "eu_es" or "eu-es" in any case; every other combination gets day-first.
      if (AppSettings.localizedDateFormat){
          if (AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu_es") || AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu-es")) {
              tv_fecha_resultado_selae.setText(DateFormats.formatDateTimeYmd(notification.date));

          }else{
              tv_fecha_resultado_selae.setText(DateFormats.formatDateTimeDmy(notification.date));
          }
      }
      else {
          tv_fecha_resultado_selae.setText(DateFormats.formatDateTimeDmy(notification.date));
      }
      // The amount is in hundredths: "500" gives 5.0 before two-decimal formatting.
      tv_importe_resultado_selae.setText(MoneyFormat.formatTwoDecimals(Float.parseFloat(notification.amount) / 100));


  }

  @Override
  public void onBackPressed() {
    IntentFactory.openMainOperarTab(this);
  }

  @OnClick (R.id.boton_resultado_selae_continuar)
  public void clickBotonContinuar(View view) {
    IntentFactory.selectHomeTab();
    IntentFactory.openMainOperarTab(this);
  }

  @OnClick (R.id.boton_resultado_selae_actividad)
  public void clickBotonActividad(View view) {
      // Only a logged-in, registered user with flagC2 on takes the first branch.
      if (AppPreferences.getInstance().loggedIn && AppPreferences.getInstance().registered) {
          if (AppSettings.flagC2) {
              AppPreferences.getInstance().selectedMenuItemId = R.id.navigation_actividad;
              new IntentFactory();
              Intent intent = IntentFactory.movimientosBizumIntent(this);
              // CLEAR_TOP closes any activities above an existing copy of the target in its task
              // instead of stacking another one.
              intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
              startActivity(intent);
          }
          else{
              // Records the navigation_actividad_bizum item before the IntentFactory helper opens
              // the screen.
              AppPreferences.getInstance().selectedMenuItemId = R.id.navigation_actividad_bizum;
              IntentFactory.openMainActividadBizum(this);
          }

          }
      else{
          // Users who are not both logged in and registered always get this route, whatever flagC2
          // holds.
          AppPreferences.getInstance().selectedMenuItemId = R.id.navigation_actividad_bizum;
          IntentFactory.openMainActividadBizum(this);
      }


  }
}
