/*
 * Shows the failed-send screen. The message comes from the intent's error extra, or falls back to
 * a generic error string, and the result icon is handed to AlertAnimations.dismissView. Continue
 * jumps to the operate tab of home. Retry reopens the amount-entry screen for the phones still
 * held in AppPreferences.selectedPhones. Back presses do nothing. ButterKnife.bind attaches the
 * fields and both click handlers through ResultadoEnvioKoActivity_ViewBinding.
 */
package com.lorlavan.walletmb.vistas.bizum.envio.resultado;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.modelos.TelefonoSeleccionado;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import java.util.ArrayList;

import app.hce.AlertAnimations;
import app.hce.AnimationCallback;
import app.hce.AppPreferences;
import app.hce.IntentFactory;

public class ResultadoEnvioKoActivity extends BaseActivity {

    @BindView(R.id.tv_resultado)
    TextView resultadoTextView;

    @BindView(R.id.iv_resultado)
    ImageView iv_resultado;

    private boolean multipleRecipients = false;
    private boolean invitationFlag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_resultado_envio_ko);

        ButterKnife.bind(this);

        // Starts from the generic error text, which is replaced only when the intent carries the
        // error-message extra.
        String mensajeResultado = this.getString(R.string.error_c2c_generico);
        if(this.getIntent().hasExtra(IntentFactory.extraMensajeErrorResultadoEnvio)){
            Bundle bundle=getIntent().getExtras();
            mensajeResultado = bundle.getString(IntentFactory.extraMensajeErrorResultadoEnvio);
        }

        if(this.getIntent().hasExtra(IntentFactory.extraEsOng))
        {
            // Read only when the extra is present, otherwise it stays false. clickBotonReintentar
            // passes it on, so Retry reopens the amount screen in the same mode.
            multipleRecipients = this.getIntent().getBooleanExtra(IntentFactory.extraEsOng, false);
        }

        if(this.getIntent().hasExtra(IntentFactory.extraEsErrorValidacion))
        {
            invitationFlag = this.getIntent().getBooleanExtra(IntentFactory.extraEsErrorValidacion, false);
        }

            this.resultadoTextView.setText(mensajeResultado);

            float size = 2000;
            // The float 2000 is cast to the int 2000 before being passed. The end callback is
            // empty, so nothing runs after the animation.
            AlertAnimations.dismissView(iv_resultado, (int)size, new AnimationCallback() {
                @Override
                public void onAnimationEnd() {
                }
            });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Left empty, so the system back action is swallowed and the user has to leave through one of
     * the two buttons.
     */
    @Override
    public void onBackPressed() {
    }


    @OnClick(R.id.boton_resultado_envio_continuar)
    public void clickBotonContinuar(View view)
    {
        IntentFactory.selectHomeTab();
        IntentFactory.openMainOperarTab(this);
    }

    @OnClick(R.id.boton_resultado_envio_reintentar)
    public void clickBotonReintentar(View view)
    {
        // Copies the shared selection into a new list, so later edits to
        // AppPreferences.selectedPhones do not change what this intent was given.
        ArrayList<TelefonoSeleccionado> contactosSeleccionados = new ArrayList<TelefonoSeleccionado>(AppPreferences.getInstance().selectedPhones);

        Intent intent = new IntentFactory().importeEnvioIntent(this, contactosSeleccionados, multipleRecipients);

        // Clear stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

}
