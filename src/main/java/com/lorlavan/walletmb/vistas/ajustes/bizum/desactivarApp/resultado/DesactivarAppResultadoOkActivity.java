/*
 * Success screen for app deactivation; its accept button sends the user to the fingerprint login
 * screen.
 */
package com.lorlavan.walletmb.vistas.ajustes.bizum.desactivarApp.resultado;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.IntentFactory;

public class DesactivarAppResultadoOkActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_desactivar_app_resultado_ok);
        ButterKnife.bind(this);

    };

    @OnClick(R.id.boton_aceptar)
    public void aceptarResultado()
    {
        new IntentFactory();
        Intent intent = IntentFactory.loginHuellaIntent(this);
        // If a login activity is already in the task, CLEAR_TOP removes the screens above it.
        // finish also drops this screen, so pressing back cannot return into the deactivation
        // flow.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

}
