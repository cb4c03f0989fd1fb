/*
 * Shows a result message for the key operation that was last chosen, picked by the operation name
 * stored in shared preferences. The screen leaves through one of two IntentFactory routes,
 * depending on whether the home button or back is used.
 */
package com.lorlavan.walletmb.vistas.ajustes.bizum.c2er.resultado;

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

public class ResultadoGestionC2erActivity extends BaseActivity {

    @BindView(R.id.tv_resultado)
    TextView tv_resultado;

    private static String unlockOperation = "Unlock";
    private static String registerOperation = "Register";
    private static String updateOperation = "Update";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultado_gestion_c2er);
        ButterKnife.bind(this);
        AppPreferences preferences = AppPreferences.getInstance();
        // The key comes from the instance but the read goes through the static preferences field.
        // A missing value gives "", which matches none of the three names and leaves the layout's
        // own text in tv_resultado.
        String operation = AppPreferences.preferences.getString(preferences.opcionC2erElegidaKey, "");
        if (operation.equals(registerOperation)) {
            tv_resultado.setText(getString(R.string.resultado_gestion_c2er_activity_texto_alta));
        } else if (operation.equals(updateOperation)) {
            tv_resultado.setText(getString(R.string.resultado_gestion_c2er_activity_texto_modificacion));
        } else if (operation.equals(unlockOperation)) {
            tv_resultado.setText(getString(R.string.resultado_gestion_c2er_activity_texto_desbloqueo));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.boton_resultado_gestion_c2er_inicio)
    public void clickBotonInicio(View v) {
        // Selects the home tab before opening the main screen's operar tab, then finishes so this
        // result screen does not stay behind it.
        IntentFactory.selectHomeTab();
        IntentFactory.openMainOperarTab(this);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back does not return to the previous screen. It reopens the main screen and closes this
        // one.
        IntentFactory.openMainAgain(this);
        finish();
    }

}
