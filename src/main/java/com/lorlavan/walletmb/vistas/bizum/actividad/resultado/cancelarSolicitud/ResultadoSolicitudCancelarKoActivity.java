/*
 * Shows the failure screen after a request cancellation attempt. Its result text comes from the
 * cancellation error extra, or from a generic error string when that extra is missing. Back and
 * continue open the main operate tab, and retry falls back to default back handling.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.resultado.cancelarSolicitud;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.IntentFactory;

public class ResultadoSolicitudCancelarKoActivity extends BaseActivity {

    @BindView(R.id.tv_resultado)
    TextView resultadoTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultado_solicitud_cancelar_ko);
        // Must follow setContentView; otherwise the required text view lookup finds nothing.
        ButterKnife.bind(this);

        String errorGenericoC2C = getString(R.string.error_c2c_generico);
        // Chosen by key presence alone: an extra present with a null value leaves the text view
        // empty instead of showing the generic error.
        String resultadoErrorTexto =
                getIntent().hasExtra(IntentFactory.extraMensajeErrorResultadoCancelarSolicitud) ?
                        getIntent().getExtras().getString(IntentFactory.extraMensajeErrorResultadoCancelarSolicitud):
                        errorGenericoC2C;

        resultadoTextView.setText(resultadoErrorTexto);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Overrides back so it lands on the main operate tab rather than the previous screen.
        IntentFactory.openMainOperarTab(this);
    }


    /**
     * Uses the same button ids as the annulment failure screen, so this screen's layout must
     * declare those ids.
     */
    @OnClick(R.id.boton_resultado_envio_continuar)
    public void clickBotonContinuar (View sender) {
        IntentFactory.selectHomeTab();
        IntentFactory.openMainOperarTab(this);
    }

    @OnClick(R.id.boton_resultado_envio_reintentar)
    public void clickBotonReintentar (View sender) { super.onBackPressed();
    }
}
