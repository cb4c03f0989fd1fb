/*
 * Shows the success screen after a request cancellation, with a "continue" and an "activity"
 * button. Back and continue both open the main operate tab. The activity button writes a menu item
 * id into the shared preferences singleton, then navigates. Only when both preference flags and
 * the settings flag are true does it open the movements screen; every other combination opens the
 * activity screen.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.resultado.cancelarSolicitud;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.AppSettings;
import app.hce.IntentFactory;
import app.hce.AppPreferences;

public class ResultadoSolicitudCancelarOkActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultado_solicitud_cancelar_ok);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back leads to the main operate tab, matching continue, instead of the previous screen.
        IntentFactory.openMainOperarTab(this);
    }

    @OnClick(R.id.boton_resultado_solicitud_continuar)
    public void clickBotonContinuar (View sender) {
        IntentFactory.selectHomeTab();
        IntentFactory.openMainOperarTab(this);
    }

    @OnClick(R.id.boton_resultado_solicitud_actividad)
    public void clickBotonActividad (View sender) {
        // Needs both flags true to reach the settings check; if either is false, navigation
        // matches the case where flagC2 is false.
        if(AppPreferences.getInstance().mobileUnderC2C && AppPreferences.getInstance().hceUnderCard) {
            if(AppSettings.flagC2) {
                // Written before startActivity, and navigation_actividad only on this branch; the
                // other two store navigation_actividad_bizum.
                AppPreferences.getInstance().selectedMenuItemId = R.id.navigation_actividad;
                IntentFactory intentFactory = new IntentFactory();
                Intent mIntent = intentFactory.movimientosBizumIntent(this);
                // setFlags overwrites any flags the factory set; clear-top closes activities above
                // an existing instance of the target.
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mIntent);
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
