/*
 * Shows the screen for a successful link result. It inflates its layout, binds the toolbar and
 * back arrow, installs the toolbar with no title and hides the back arrow. The continue button and
 * the system back key both only finish the screen.
 */
package com.lorlavan.walletmb.vistas.vinculacion.resultado;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

public class ResultadoVinculacionOkActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultado_vinculacion_ok);
        // Binding must come after setContentView, or the toolbar and arrow lookups find no views.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        boton_flecha_atras.setVisibility(View.GONE);
    }

    //region Botones Activity
    @OnClick(R.id.bt_resultado_vinculacion_ok)
    public void onContinueClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
