package com.lorlavan.walletmb.vistas.bizum.alta.resultado;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.AppPreferences;
import app.hce.LocaleContextWrapper;

/**
 * Shown instead of the main screen to a user who is not active in Bizum, when the build does not
 * offer the registration flow. The main screen has already finished, so continuing or going back
 * leaves the app.
 */
public class ResultadoAltaKoActivity extends BaseActivity {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleContextWrapper.withLocale(base, AppPreferences.getInstance().getIdioma()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultado_alta_ko);
        TextView resultadoTextView = findViewById(R.id.tv_resultado);
        resultadoTextView.setText(getString(R.string.error_c2c_generico));
        findViewById(R.id.boton_resultado_alta_ko_continuar).setOnClickListener(v -> finish());
    }
}
