/*
 * Error result screen opened by BorradoHceActivity.openErrorScreen: retry simply goes back, and
 * the home button, hidden in one preference state, reopens the main screen on its home tab.
 */
package com.lorlavan.walletmb.vistas.ajustes.pagomovil.borradohce.resultado;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.AppPreferences;
import app.hce.IntentFactory;

public class ResultadoBorradoHceKoActivity extends BaseActivity {

    @BindView(R.id.boton_resultado_borrado_hce_inicio)
    Button boton_resultado_borrado_hce_inicio;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultado_borrado_hce_ko);
        ButterKnife.bind(this);

        // The home button stays visible only when the HCE library is disabled or a reset is
        // pending.
        if (AppPreferences.getInstance().hceLibraryEnabled && !AppPreferences.getInstance().resetPending ) {
            boton_resultado_borrado_hce_inicio.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.boton_resultado_borrado_hce_inicio)
    public void botonInicioPulsado() {
        IntentFactory.selectHomeTab();
        IntentFactory.openMainAgain(ResultadoBorradoHceKoActivity.this);
    }

    @OnClick(R.id.boton_resultado_borrado_hce_reintentar)
    public void botonReintentarPulsado() {
        // Plain back navigation; if the previous activity is BorradoHceActivity, its onResume
        // after the pause starts fresh tasks.
        this.onBackPressed();
    }
}
