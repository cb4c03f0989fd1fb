/*
 * Shows the screen for a failed link result. After it inflates its layout and binds its views, it
 * copies an optional error message from the launching intent into the info text and makes that
 * text visible. It then installs the toolbar with no title and hides the back arrow. Both the
 * continue button and the system back key only finish the screen, without returning a result.
 */
package com.lorlavan.walletmb.vistas.vinculacion.resultado;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.hce.IntentFactory;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

public class ResultadoVinculacionKoActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_resultado_vinculacion_ko_info)
    TextView tv_resultado_vinculacion_ko_info;
    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultado_vinculacion_ko);
        // This must follow setContentView so the bound views exist, and it must come before any
        // field use, because the fields stay null until bound.
        ButterKnife.bind(this);
        // The info text keeps its layout state unless the extra is present. If the extra holds a
        // null string, it is shown as empty text.
        if (getIntent().hasExtra(IntentFactory.extraMensajeErrorResultadoValidacion)) {
            Bundle extras = getIntent().getExtras();
            String muestraMensajeError = extras.getString(IntentFactory.extraMensajeErrorResultadoValidacion);
            tv_resultado_vinculacion_ko_info.setText(muestraMensajeError);
            tv_resultado_vinculacion_ko_info.setVisibility(View.VISIBLE);
        }
        // The null check on getSupportActionBar guards the title change in case no action bar is
        // attached.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        boton_flecha_atras.setVisibility(View.GONE);
    }

    //region Botones Activity
    @OnClick(R.id.bt_resultado_vinculacion_ko)
    public void onContinueClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
