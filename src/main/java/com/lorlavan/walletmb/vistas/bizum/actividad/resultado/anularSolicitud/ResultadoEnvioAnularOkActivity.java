/*
 * Shows the success screen after an annulment, with a "continue" and an "activity" button. Back
 * and continue both open the main operate tab. The activity button first stores a menu item id in
 * the shared preferences singleton. It then opens one of two screens, chosen from two preference
 * flags and a settings flag.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.resultado.anularSolicitud;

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

public class ResultadoEnvioAnularOkActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultado_envio_anular_ok);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back never returns to the previous screen; it goes to the main operate tab like
        // continue.
        IntentFactory.openMainOperarTab(this);
    }

    @OnClick(R.id.boton_resultado_solicitud_continuar)
    public void clickBotonContinuar (View sender) {
        IntentFactory.selectHomeTab();
        IntentFactory.openMainOperarTab(this);
    }

    @OnClick(R.id.boton_resultado_solicitud_actividad)
    public void clickBotonActividad (View sender) {
        // Both preference flags must be true before the settings flag is checked; for example,
        // mobileUnderC2C true with hceUnderCard false takes the outer else, the same path as
        // flagC2 being false.
        if(AppPreferences.getInstance().mobileUnderC2C && AppPreferences.getInstance().hceUnderCard) {
            if(AppSettings.flagC2) {
                // The stored id differs by branch: navigation_actividad here,
                // navigation_actividad_bizum in the other two.
                AppPreferences.getInstance().selectedMenuItemId = R.id.navigation_actividad;
                IntentFactory intentFactory = new IntentFactory();
                Intent mIntent = intentFactory.movimientosBizumIntent(this);
                // setFlags replaces any flags the factory set; clear-top closes activities above
                // an existing instance of the target in the task.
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
