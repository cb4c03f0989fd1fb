/*
 * Shows the success screen after paying a request. onCreate reads the paid operation from the
 * intent. When there is one, it shows a line naming the operation's sender alias; when there is
 * none, it hides that line. The back key and Continue both open the operate tab, and Continue also
 * selects the home tab first. The activity button stores a menu id in AppPreferences and routes by
 * hceUnderCard, hceLibraryEnabled and AppSettings.flagC2.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.resultado.pagarSolicitud;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.modelos.OperacionUnificadaBizum;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.AppPreferences;
import app.hce.AppSettings;
import app.hce.IntentFactory;

/**
 * Clase para gestionar la pantalla de resultado ok del pago de una petición.
 */
public class ResultadoPagarSolicitudOkActivity extends BaseActivity {

    @BindView(R.id.tv_resultado2)
    TextView tv_resultado2;

    /** Operación pagada, recibida en el intent. */
    OperacionUnificadaBizum operacion = null;

    /**
     * Método principal
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultado_pagar_solicitud);
        // Binding happens before the extras are read so that tv_resultado2 is ready when its text
        // or visibility is set below.
        ButterKnife.bind(this);

        //Obtenemos la operación del intent.
        if ((getIntent().hasExtra(IntentFactory.extraDatosOperacion) && (null != getIntent().getExtras().get(
                IntentFactory.extraDatosOperacion)))) {
            // The cast expects the extra to hold an OperacionUnificadaBizum; the check above has
            // already excluded a missing or null value.
            operacion = (OperacionUnificadaBizum) getIntent().getExtras().get(IntentFactory.extraDatosOperacion);
        }

        // With an operation, getAliasEmisor fills the placeholder in
        // resultado_pagar_solicitud_activity_texto_persona. Without one, the view is set to GONE
        // so no half-filled sentence appears and it takes no layout space.
        if (null != operacion) {
            tv_resultado2.setText(getString(R.string.resultado_pagar_solicitud_activity_texto_persona, operacion.getAliasEmisor()));
        } else {
            tv_resultado2.setVisibility(View.GONE);
        }
    }

    /**
     * Método lanzado al pulsar el botón hacia atrás.
     */
    @Override
    public void onBackPressed() {
        // Unlike the payment failure screen, there is no blockBackOnResult check here, and the
        // home tab is not selected first.
        IntentFactory.openMainOperarTab(this);
    }

    @OnClick(R.id.boton_resultado_pagar_solicitud_continuar)
    public void clickBotonContinuar(View boton) {
        IntentFactory.selectHomeTab();
        IntentFactory.openMainOperarTab(this);
    }

    @OnClick(R.id.boton_resultado_pagar_solicitud_actividad)
    public void clickBotonActividad(View boton) {
        // flagC2 matters only when both preferences are true. In that case navigation_actividad is
        // selected and movimientosBizumIntent is started. Every other combination selects
        // navigation_actividad_bizum and calls openMainActividadBizum. For example, both
        // preferences false goes to the outer else branch.
        if ((AppPreferences.getInstance().hceUnderCard) && (AppPreferences.getInstance().hceLibraryEnabled)) {
            if(AppSettings.flagC2){
                AppPreferences.getInstance().selectedMenuItemId = R.id.navigation_actividad;
                IntentFactory intentFactory = new IntentFactory();
                Intent intent = intentFactory.movimientosBizumIntent(this);
                // setFlags overwrites the intent's existing flags. CLEAR_TOP closes any activities
                // above an existing instance of the target in its task.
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
