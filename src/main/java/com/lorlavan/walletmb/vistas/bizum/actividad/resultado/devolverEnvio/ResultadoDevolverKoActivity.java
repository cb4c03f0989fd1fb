/*
 * Shows the failure screen after returning a transfer or a request. onCreate inflates the layout,
 * binds its views through ButterKnife and fills the result text with the error message passed in
 * the intent, or with a generic message. The back key calls IntentFactory.openMainActividadBizum.
 * Continue selects the home tab and opens the operate tab. Retry runs the superclass back
 * handling.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.resultado.devolverEnvio;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.IntentFactory;

/**
 * Clase para gestionar la pantalla de resultado ko de la devolución de un envío o de una solicitud (según el caso).
 */
public class ResultadoDevolverKoActivity extends BaseActivity {

    @BindView(R.id.tv_resultado)
    TextView resultadoTextView;


    /**
     * Método principal
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultado_devolver_ko);
        // Must run after setContentView so the binding can find tv_resultado and both buttons in
        // the inflated layout; resultadoTextView stays null until this call.
        ButterKnife.bind(this);

        // Starts from the generic error text and is replaced only when the intent carries the
        // error-message extra, so a launch without that extra still shows a message.
        String mensaje = getString(R.string.error_c2c_generico);
        if ((getIntent().hasExtra(IntentFactory.extraMensajeErrorResultadoDevolver))) {
            mensaje = getIntent().getExtras().getString(IntentFactory.extraMensajeErrorResultadoDevolver);
        }
        resultadoTextView.setText(mensaje);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        IntentFactory.openMainActividadBizum(this);
    }

    @OnClick(R.id.boton_resultado_envio_continuar)
    public void clickBotonContinuar(View boton) {
        IntentFactory.selectHomeTab();
        IntentFactory.openMainOperarTab(this);
    }

    @OnClick(R.id.boton_resultado_envio_reintentar)
    public void clickBotonReintentar(View boton) {
        // Calls the superclass onBackPressed directly, which skips this class's override that
        // redirects to openMainActividadBizum.
        super.onBackPressed();
    }
}
