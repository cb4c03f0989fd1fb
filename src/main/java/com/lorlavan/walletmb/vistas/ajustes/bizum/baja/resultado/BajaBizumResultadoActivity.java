/*
 * Shows the screen confirming that the Bizum removal succeeded. Both its confirm button and the
 * back key call IntentFactory.openHomeOrSplash, so back skips the default back navigation.
 */
package com.lorlavan.walletmb.vistas.ajustes.bizum.baja.resultado;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.IntentFactory;

public class BajaBizumResultadoActivity extends BaseActivity {

    @BindView(R.id.tv_resultado) TextView tv_resultado;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baja_bizum_ok);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.btn_baja_correct_bizum)
    public void actConfirmar(){
        IntentFactory.openHomeOrSplash(this);
    }

    /**
     * Replaces the default back handling with the same navigation as the confirm button.
     */
    @Override
    public void onBackPressed() {
        IntentFactory.openHomeOrSplash(this);
    }
}
