/*
 * Shows the failure screen after an annulment attempt and fills its result text from an intent
 * extra, or from a generic error string when that extra is absent. Back and "continue" both lead
 * to the main operate tab. "Retry" uses the default back behaviour instead, so it returns to the
 * previous screen.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.resultado.anularSolicitud;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.IntentFactory;

public class ResultadoEnvioAnularKoActivity extends BaseActivity {

    @BindView(R.id.tv_resultado)
    TextView resultadoTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultado_solicitud_anular_ko);
        // Binding must come after setContentView so the text view exists in the inflated layout;
        // the text is set only after binding for the same reason.
        ButterKnife.bind(this);

        String errorGenericoC2C = getString(R.string.error_c2c_generico);
        // The fallback is chosen by key presence only: if the extra exists but holds null,
        // getString returns null and the text view ends up empty instead of showing the generic
        // message.
        String resultadoErrorTexto =
                getIntent().hasExtra(IntentFactory.extraMensajeErrorResultadoAnularEnvio) ?
                        getIntent().getExtras().getString(IntentFactory.extraMensajeErrorResultadoAnularEnvio) :
                        errorGenericoC2C;

        resultadoTextView.setText(resultadoErrorTexto);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default so back never pops to the previous screen; it goes to the main
        // operate tab.
        IntentFactory.openMainOperarTab(this);
    }


    @OnClick(R.id.boton_resultado_envio_continuar)
    public void clickBotonContinuar (View sender) {
        IntentFactory.selectHomeTab();
        IntentFactory.openMainOperarTab(this);
    }

    @OnClick(R.id.boton_resultado_envio_reintentar)
    public void clickBotonReintentar (View sender) { super.onBackPressed();
    }
}
