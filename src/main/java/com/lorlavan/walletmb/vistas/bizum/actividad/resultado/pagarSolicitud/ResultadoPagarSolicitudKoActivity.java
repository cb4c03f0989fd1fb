/*
 * Shows the failure screen after paying a request. onCreate inflates the layout, binds its views
 * through ButterKnife and shows the error message from the intent, or a generic one. The back key
 * opens the operate tab unless AppSettings.blockBackOnResult is set. Continue selects the home tab
 * and opens the operate tab. Retry uses the superclass back handling.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.resultado.pagarSolicitud;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.AppSettings;
import app.hce.IntentFactory;

/**
 * Clase para gestionar la pantalla de resultado ko del pago de una petición.
 */
public class ResultadoPagarSolicitudKoActivity extends BaseActivity {

    @BindView(R.id.tv_resultado)
    TextView resultadoTextView;


    /**
     * Método principal
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultado_pagar_solicitud_ko);
        ButterKnife.bind(this);

        // Generic text used unless the intent carries the payment error-message extra.
        String mensaje = getString(R.string.error_c2c_generico);
        if ((getIntent().hasExtra(IntentFactory.extraMensajeErrorResultadoPagarSolicitud))) {
            mensaje = getIntent().getExtras().getString(IntentFactory.extraMensajeErrorResultadoPagarSolicitud);
        }

        resultadoTextView.setText(mensaje);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // When blockBackOnResult is true the back key does nothing and the screen stays. Otherwise
        // it opens the operate tab without first selecting the home tab, unlike Continue.
        if(!AppSettings.blockBackOnResult) {
            IntentFactory.openMainOperarTab(this);
        }
    }

    @OnClick(R.id.boton_resultado_envio_continuar)
    public void clickBotonContinuar(View boton) {
        IntentFactory.selectHomeTab();
        IntentFactory.openMainOperarTab(this);
    }

    @OnClick(R.id.boton_resultado_envio_reintentar)
    public void clickBotonReintentar(View boton) {
        // Goes straight to the superclass onBackPressed, so Retry still works when
        // blockBackOnResult makes the overridden back key do nothing.
        super.onBackPressed();
    }
}
