package com.lorlavan.walletmb.vistas.ajustes.bizum.baja.resultado;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.AppPreferences;
import app.hce.IntentFactory;
import app.hce.LocaleContextWrapper;

/**
 * Mostramos el resultado de una operación de baja de Bizum que ha fallado,
 * con el mensaje de error recibido o uno genérico.
 */
public class BajaBizumResultadoKoActivity extends BaseActivity {
    @BindView(R.id.tv_resultado) TextView resultadoTextView;

    @Override
    public void attachBaseContext(Context base) {
        // The context is wrapped with the stored language, so getString follows the app setting
        // and not the system locale.
        super.attachBaseContext(LocaleContextWrapper.withLocale(base, AppPreferences.getInstance().getIdioma()));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baja_bizum_resultado_ko);
        ButterKnife.bind(this);
        // set del texto a mostrar en caso de error de baja
        String resultadoError = getString(R.string.error_c2c_generico);
        if(getIntent().hasExtra(IntentFactory.extraMensajeErrorResultadoBaja)) {
            resultadoError = getIntent().getExtras().getString(IntentFactory.extraMensajeErrorResultadoBaja);
        }
        resultadoTextView.setText(resultadoError);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.boton_resultado_baja_continuar)
    public void clickBotonContinuar(View view) {
        // Continue goes to the main screen through openMainAgain.
        IntentFactory.openMainAgain(this);
    }

    //volver a la pantalla anterior
    @OnClick(R.id.boton_resultado_baja_reintentar)
    public void clickBotonReintentar(){
        onBackPressed();
    }
}
