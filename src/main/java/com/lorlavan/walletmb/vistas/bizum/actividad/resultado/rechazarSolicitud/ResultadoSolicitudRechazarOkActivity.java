/*
 * Shows a success result screen that has no bound fields, only click handlers. Continue and the
 * back key both open the main operate tab. The activity button picks its destination from flags in
 * the preferences singleton and stores the matching navigation item id there before navigating.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.resultado.rechazarSolicitud;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import app.hce.AppPreferences;
import app.hce.AppSettings;
import app.hce.IntentFactory;

import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

public class ResultadoSolicitudRechazarOkActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultado_solicitud_rechazar_ok);
        // Binding is still needed here to attach the OnClick handlers.
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        IntentFactory.openMainOperarTab(this);
    }

    @OnClick(R.id.boton_resultado_solicitud_continuar)
    public void clickBotonContinuar(View view) {
        // Continue selects the home tab first; the back key skips that step.
        IntentFactory.selectHomeTab();
        IntentFactory.openMainOperarTab(this);
    }

    @OnClick(R.id.boton_resultado_solicitud_actividad)
    public void clickBotonActividad(View view) {
        // Only a user with both Bizum and cards, and flagC2 set, goes to the Bizum movements
        // list. Every other case opens the Bizum activity tab.
        if (AppPreferences.getInstance().mobileUnderC2C && AppPreferences.getInstance().hceUnderCard) {
            if (AppSettings.flagC2) {
                // The selected navigation item is recorded in the preferences singleton before
                // navigating.
                AppPreferences.getInstance().selectedMenuItemId = R.id.navigation_actividad;
                Intent intent = new IntentFactory().movimientosBizumIntent(this);
                // CLEAR_TOP closes any screens above an existing instance of the target in its
                // task instead of stacking another copy.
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
