/*
 * Shows the success screen after requests are sent or contacts are invited. The intent lists
 * decide the text and icon: only invitations, only requests, or both. Single and multiple cases
 * differ, and only the single cases and the mixed case show the highlighted line. Every contact in
 * both lists is added to a usage counter kept in preferences. Back and continue both lead to the
 * main operate tab, and the activity button opens a movements screen based on the user's products.
 */
package com.lorlavan.walletmb.vistas.bizum.solicitud.resultado;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import java.util.ArrayList;

import app.hce.AlertAnimations;
import app.hce.AnimationCallback;
import app.hce.AppPreferences;
import app.hce.AppSettings;
import app.hce.IntentFactory;

public class ResultadoSolicitudOkActivity extends BaseActivity {

    @BindView(R.id.tv_resultado)TextView resultadoTextView;
    @BindView(R.id.iv_resultado)ImageView resultadoImageView;
    @BindView(R.id.ln_destacado)LinearLayout ln_destacado;
    @BindView(R.id.ly_resultado_alerta)LinearLayout ly_resultado_alerta;
    @BindView(R.id.tv_resultado_destacado)TextView tv_resultado_destacado;
    /**
     * Both lists start empty and stay empty when the intent carries neither extra.
     */
    private ArrayList<String> solicitudes = new ArrayList<String>();
    private ArrayList<String> invitaciones = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_resultado_solicitud);

        ButterKnife.bind(this);

        // When either extra is present, both lists are read from the intent.
        if (getIntent().hasExtra(IntentFactory.extraListaContactosSolicitar) || getIntent().hasExtra(IntentFactory.extraListaContactosInvitar)) {
            solicitudes = getIntent().getExtras().getStringArrayList(IntentFactory.extraListaContactosSolicitar);
            invitaciones = getIntent().getExtras().getStringArrayList(IntentFactory.extraListaContactosInvitar);
        }

        // The branch depends on which lists have entries: no requests means only invitations,
        // requests with no invitations is the request-only case, and the final else handles both
        // together.
        if(solicitudes.size() == 0){
            // More than one invitation gets the plural text and icon. Otherwise the single invited
            // contact is named in the highlighted line.
            if(invitaciones.size() > 1){
                resultadoTextView.setText(getString(R.string.resultado_solicitud_activity_texto_multiple_invitacion));
                resultadoImageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_resultado_ok_solicitado_multiple_invitacion));

            }else {
                String telefono = "";
                resultadoTextView.setText(getString(R.string.resultado_solicitud_activity_texto_simple_invitacion));
                resultadoImageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_resultado_ok_solicitado_invitacion));

                // Entries look like "612345678 - Contact". When the entry has a dash and a
                // non-empty part before " - ", only that part is shown ("612345678"). A plain
                // "612345678" is shown whole.
                String invitado = invitaciones.get(0);
                if(invitado != null){
                    if(invitado.contains("-") && invitado.split(" - ")[0] != null && !invitado.split(" - ")[0].isEmpty()){
                        telefono = invitado.split(" - ")[0];
                    }else{
                        telefono = invitado;
                    }
                }
                ln_destacado.setVisibility(View.VISIBLE);
                // currentActivity was set to this screen in BaseActivity.onCreate, so the string
                // comes from this activity's resources and locale.
                tv_resultado_destacado.setText(App.getInstance2().currentActivity.getString(R.string.resultado_envio_activity_texto_destacado_solicitud_simple_no_registrado, telefono));

            }
        }else{
            if(invitaciones.size() == 0){
                if(solicitudes.size() > 1){
                    resultadoTextView.setText(getString(R.string.resultado_solicitud_activity_texto_multiple));
                    resultadoImageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_resultado_ok_solicitud_multiple));
                }else {
                    String telefono = "";
                    resultadoTextView.setText(getString(R.string.resultado_solicitud_activity_texto_simple));
                    resultadoImageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_resultado_ok_solicitado));
                    ln_destacado.setVisibility(View.VISIBLE);

                    String receptor = solicitudes.get(0);
                    // There is no dash check here. An entry without " - " splits into one element,
                    // so telefono becomes the whole entry.
                    if(receptor.split(" - ")[0] != null && !receptor.split(" - ")[0].isEmpty()){
                        telefono =  receptor.split(" - ")[0];
                    }

                    // The whole entry is used only when the part before " - " is empty. For
                    // example, " - Contact" splits to "" and shows " - Contact" unchanged.
                    String destacado = !telefono.isEmpty() ? telefono : receptor ;
                    tv_resultado_destacado.setText(App.getInstance2().currentActivity.getString(R.string.resultado_envio_activity_texto_destacado_solicitud_simple, destacado));
                }
            }else{
                int total = solicitudes.size() + invitaciones.size();
                // The mixed case uses one fixed text and highlight with no contact named.
                resultadoTextView.setText(R.string.resultado_solicitud_activity_texto_multiple_mixto);
                resultadoImageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_resultado_ok_solicitud_multiple));
                ln_destacado.setVisibility(View.VISIBLE);
                tv_resultado_destacado.setText(App.getInstance2().currentActivity.getString(R.string.resultado_envio_activity_texto_destacado_solicitud_multiple));
            }
        }


        // totalUses is a boxed number that is null until first set. For example, 3 stored uses
        // plus 2 requests and 1 invitation gives 6.
        if (AppPreferences.getInstance().totalUses != null) {
            AppPreferences.getInstance().totalUses = AppPreferences.getInstance().totalUses.intValue() + solicitudes.size() + invitaciones.size();
        }else{
            AppPreferences.getInstance().totalUses = solicitudes.size()+invitaciones.size();
        }

        // The duration here is a fixed 2000, while the failure screen reads it from a resource.
        AlertAnimations.dismissView(resultadoImageView, 2000, new AnimationCallback() {
            @Override
            public void onAnimationEnd() {
            }
        });
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    /**
     * super is not called, so back does not return to the request form. It opens the main operate
     * tab instead.
     */
    @Override
    public void onBackPressed() {
        IntentFactory.openMainOperarTab(this);
    }

    @OnClick(R.id.boton_resultado_solicitud_continuar)
    public void clickBotonContinuar(View view) {
        IntentFactory.selectHomeTab();
        IntentFactory.openMainOperarTab(this);
    }

    @OnClick(R.id.boton_resultado_solicitud_actividad)
    public void clickBotonActividad(View view) {

        // The movements list opens only for a user with both Bizum and cards, and when flagC2 is
        // set. Every other case opens the activity tab.
        if (AppPreferences.getInstance().mobileUnderC2C && AppPreferences.getInstance().hceUnderCard) {

            if(AppSettings.flagC2){
                AppPreferences.getInstance().selectedMenuItemId = R.id.navigation_actividad;
                // CLEAR_TOP removes activities stacked above an existing instance of the target,
                // so the movements screen is not layered over an old copy.
                Intent intent = new IntentFactory().movimientosBizumIntent(this);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }else{
                // Both of the other paths store the Bizum activity menu id before opening the main
                // Bizum activity view.
                AppPreferences.getInstance().selectedMenuItemId = R.id.navigation_actividad_bizum;
                IntentFactory.openMainActividadBizum(this);
            }

        } else {

            AppPreferences.getInstance().selectedMenuItemId = R.id.navigation_actividad_bizum;
            IntentFactory.openMainActividadBizum(this);
        }

    }

}
