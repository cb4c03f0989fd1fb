/*
 * Result screen opened by BorradoHceActivity.openSuccessScreen, with buttons for returning home
 * and starting library activation, and a back key that goes to the main screen's operar tab
 * instead of the previous activity.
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

public class ResultadoBorradoHceOkActivity extends BaseActivity {

    @BindView(R.id.boton_resultado_borrado_hce_inicio)
    Button boton_resultado_borrado_hce_inicio;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultado_borrado_hce_ok);
        ButterKnife.bind(this);

        // Same rule as the ko screen: home is shown only when the HCE library is disabled or a
        // reset is pending.
        if (AppPreferences.getInstance().hceLibraryEnabled && !AppPreferences.getInstance().resetPending ) {
            boton_resultado_borrado_hce_inicio.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.boton_resultado_borrado_hce_inicio)
    public void botonInicioPulsado() {
        IntentFactory.selectHomeTab();
        IntentFactory.openMainAgain(ResultadoBorradoHceOkActivity.this);
    }

    @OnClick(R.id.boton_resultado_borrado_hce_activar_pago)
    public void botonActivarPagoPulsado() {
        IntentFactory.selectHomeTab();
        IntentFactory.startActivarLibreria(ResultadoBorradoHceOkActivity.this);
    }

    @Override
    public void onBackPressed() {
        IntentFactory.openMainOperarTab(ResultadoBorradoHceOkActivity.this);
    }
}
