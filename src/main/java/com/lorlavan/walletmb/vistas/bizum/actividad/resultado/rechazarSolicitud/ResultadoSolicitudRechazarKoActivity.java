/*
 * Shows a failure result screen whose text is the error message from the launching intent, or a
 * generic error string when that extra is missing. Continue and the back key both open the main
 * operate tab, while retry runs the inherited back handling that this class's override skips.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.resultado.rechazarSolicitud;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.hce.IntentFactory;

import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

public class ResultadoSolicitudRechazarKoActivity extends BaseActivity {

    @BindView(R.id.tv_resultado)
    TextView resultadoTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultado_solicitud_rechazar_ko);
        ButterKnife.bind(this);

        // Fallback text, kept when the intent carries no message extra.
        String mensajeVisualizar = getString(R.string.error_c2c_generico);

        /**recuperar el mensaje de resultado*/
        if(getIntent().hasExtra(IntentFactory.extraMensajeErrorResultadoRechazarSolicitud)) {
            Bundle extras = getIntent().getExtras();
            mensajeVisualizar = extras.getString(IntentFactory.extraMensajeErrorResultadoRechazarSolicitud);
        }

        resultadoTextView.setText(mensajeVisualizar);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        IntentFactory.openMainOperarTab(this);
    }

    @OnClick(R.id.boton_resultado_envio_continuar)
    public void clickBotonContinuar(View view) {
        IntentFactory.selectHomeTab();
        IntentFactory.openMainOperarTab(this);
    }

    @OnClick(R.id.boton_resultado_envio_reintentar)
    public void clickBotonActividad(View view) {
        // Calls the superclass directly, so this returns the way back normally would instead of
        // opening the operate tab.
        super.onBackPressed();
    }
}
