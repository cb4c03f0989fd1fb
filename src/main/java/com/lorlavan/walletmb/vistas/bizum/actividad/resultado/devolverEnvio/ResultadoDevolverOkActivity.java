/*
 * Shows the success screen after returning a transfer or a request. A boolean intent extra decides
 * which confirmation text tv_resultado receives. Continue selects the home tab and opens the
 * operate tab. The activity button stores a menu id in AppPreferences and then opens an activity
 * listing. Its route depends on hceUnderCard, hceLibraryEnabled and AppSettings.flagC2. This class
 * does not override the back key.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.resultado.devolverEnvio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.AppPreferences;
import app.hce.AppSettings;
import app.hce.IntentFactory;

/**
 * Clase para gestionar la pantalla de resultado ok de la devolución de un envío o de una solicitud (según el caso).
 */
public class ResultadoDevolverOkActivity extends BaseActivity {

    @BindView(R.id.tv_resultado)
    TextView tv_resultado;

    /**
     * Defaults to false, so a launch with no extras or without the flag shows the request text
     * rather than the transfer text.
     */
    private boolean isEnvio = false;

    /**
     * Método principal
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultado_devolver_ok);
        ButterKnife.bind(this);

        // Both conditions must hold before the flag is read; otherwise isEnvio keeps its false
        // default.
        if ((getIntent().getExtras() != null) && (getIntent().hasExtra(IntentFactory.extraEsDevolucionEnvio))) {
            isEnvio = getIntent().getBooleanExtra(IntentFactory.extraEsDevolucionEnvio, false);
        }

        // true selects the returned-transfer text and false selects the returned-request text.
        if(isEnvio){
            tv_resultado.setText(getString(R.string.detalle_movimiento_bizum_activity_resultado_devolver_envio));
        }
        else {
            tv_resultado.setText(getString(R.string.detalle_movimiento_bizum_activity_resultado_devolver_solicitud));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.boton_resultado_devolver_continuar)
    public void clickBotonContinuar(View boton) {
        IntentFactory.selectHomeTab();
        IntentFactory.openMainOperarTab(this);
    }

    @OnClick(R.id.boton_resultado_devolver_actividad)
    public void clickBotonActividad(View boton) {
        // flagC2 is consulted only when both preferences are true. In that case it starts
        // movimientosBizumIntent with navigation_actividad selected. Every other combination
        // selects navigation_actividad_bizum and calls openMainActividadBizum. For example,
        // hceUnderCard true with hceLibraryEnabled false takes the outer else branch.
        if (AppPreferences.getInstance().hceUnderCard && AppPreferences.getInstance().hceLibraryEnabled) {
            if(AppSettings.flagC2){
                // The menu id is written to the shared AppPreferences instance before the intent
                // starts.
                AppPreferences.getInstance().selectedMenuItemId = R.id.navigation_actividad;
                IntentFactory intentFactory = new IntentFactory();
                Intent intent = intentFactory.movimientosBizumIntent(this);
                // setFlags replaces any flags already on the intent. CLEAR_TOP closes the
                // activities above an existing instance of the target in its task instead of
                // stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            else
            {
                AppPreferences.getInstance().selectedMenuItemId = R.id.navigation_actividad_bizum;
                IntentFactory.openMainActividadBizum(this);
            }
        } else {
            AppPreferences.getInstance().selectedMenuItemId = R.id.navigation_actividad_bizum;
            IntentFactory.openMainActividadBizum(this);
        }
    }

}
