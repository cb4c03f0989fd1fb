/*
 * Shows the failure screen for a request. It shows the error text passed in the launching intent,
 * or a generic error when there is none, and animates the result icon. The continue button opens
 * the main operate tab and the retry button returns to the previous screen.
 */
package com.lorlavan.walletmb.vistas.bizum.solicitud.resultado;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.AlertAnimations;
import app.hce.AnimationCallback;
import app.hce.IntentFactory;

public class ResultadoSolicitudKoActivity extends BaseActivity {

    @BindView(R.id.tv_resultado)TextView resultadoTextView;
    @BindView(R.id.iv_resultado)ImageView iv_resultado;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_resultado_solicitud_ko);

        ButterKnife.bind(this);
        // Generic fallback, kept only when the intent carries no error extra.
        String errorSolicitud = getString(R.string.error_c2c_generico);

        if (getIntent().hasExtra(IntentFactory.extraMensajeErrorResultadoSolicitud)) {
            errorSolicitud = getIntent().getExtras().getString(IntentFactory.extraMensajeErrorResultadoSolicitud);
        }
        resultadoTextView.setText(errorSolicitud);

        // The callback is empty, so nothing follows once the icon animation ends.
        AlertAnimations.dismissView(iv_resultado, getResources().getInteger(R.integer.tiempo_duracion_anim_resultado), new AnimationCallback() {
            @Override
            public void onAnimationEnd() {
            }
        });
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @OnClick(R.id.boton_resultado_solicitud_continuar)
    public void clickBotonContinuar(View view) {
        IntentFactory.selectHomeTab();
        IntentFactory.openMainOperarTab(this);
    }

    @OnClick(R.id.boton_resultado_solicitud_reintentar)
    public void clickBotonReintentar(View view) {
        // Retry closes this screen by going back, so the user lands on the screen that launched
        // it.
        this.onBackPressed();
    }


}
