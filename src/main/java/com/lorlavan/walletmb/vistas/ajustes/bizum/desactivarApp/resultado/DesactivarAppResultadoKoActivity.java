/*
 * Failure screen for app deactivation: it shows a fixed error text from resources and offers a
 * retry that reopens the deactivation screen.
 */
package com.lorlavan.walletmb.vistas.ajustes.bizum.desactivarApp.resultado;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.IntentFactory;

public class DesactivarAppResultadoKoActivity extends BaseActivity {

    @BindView(R.id.tv_resultado)
    TextView tv_resultado;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_desactivar_app_resultado_ko);
        ButterKnife.bind(this);

        String error = getString(R.string.ajustes_desactivar_app_resultado_ko);

        tv_resultado.setText(error);

    }

    @OnClick(R.id.boton_reintentar)
    public void reintentarDesactivar()
    {
        new IntentFactory();
        startActivity(IntentFactory.desactivarAppIntent(App.getInstance().currentActivity));
        // Finishing here removes this failure screen, so backing out of the retried deactivation
        // screen does not land on it again.
        this.finish();
    }

}
