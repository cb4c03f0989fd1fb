/*
 * Shows the successful-send screen. It reads an invite-contact list and a result type from the
 * intent, picks the text and icon for that type, adds the list's size to AppPreferences.totalUses
 * and animates the icon. Continue and back both open the operate tab, and only Continue selects
 * the home tab first. The Activity button chooses between the Bizum movements screen and the Bizum
 * activity tab, based on the contact flags in AppPreferences and AppSettings.flagC2.
 */
package com.lorlavan.walletmb.vistas.bizum.envio.resultado;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import java.util.ArrayList;

import app.hce.AlertAnimations;
import app.hce.AnimationCallback;
import app.hce.AppPreferences;
import app.hce.AppSettings;
import app.hce.IntentFactory;

public class ResultadoEnvioOkActivity extends BaseActivity {

    /**
     * Defaults to 0 when the type extra is absent, which selects the simple-send text and icon
     * below.
     */
    private int resultType;
    /**
     * Starts empty, so its size adds 0 to totalUses when the intent has no invite-contact list.
     */
    private ArrayList<String> lista = new ArrayList<String>();
    @BindView(R.id.tv_resultado)
    TextView resultadoTextView;
    @BindView(R.id.iv_resultado)
    ImageView resultadoImageView;
    @BindView(R.id.ly_resultado_alerta)
    LinearLayout ly_resultado_alerta;
    @BindView(R.id.ln_destacado)
    LinearLayout ln_destacado;
    @BindView(R.id.tv_resultado_destacado)
    TextView tv_resultado_destacado;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_resultado_envio);
        ButterKnife.bind(this);
        if (this.getIntent().hasExtra(IntentFactory.extraListaContactosInvitar)) {
            Bundle bundle = getIntent().getExtras();
            lista = bundle.getStringArrayList(IntentFactory.extraListaContactosInvitar);
        }
        if (this.getIntent().hasExtra(IntentFactory.extraEnvioType)) {
            resultType = getIntent().getExtras().getInt(IntentFactory.extraEnvioType);
        }

        // The cases cover 0 to 5 but are not in numeric order. Case 4 shares the multiple-send
        // icon with case 2, and case 5 shares the simple-send icon with case 0. Any other value
        // leaves the layout's own text and image untouched.
        switch (resultType) {
            case 0:
                resultadoTextView.setText(this.getString(R.string.resultado_envio_activity_texto_simple));
                resultadoImageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_resultado_ok_enviado));
                break;
            case 1:
                resultadoTextView.setText(this.getString(R.string.resultado_envio_activity_texto_simple_invitacion));
                resultadoImageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_resultado_ok_enviado_invitacion));
                break;
            case 2:
                resultadoTextView.setText(this.getString(R.string.resultado_envio_activity_texto_multiple));
                resultadoImageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_resultado_ok_envio_multiple));
                break;
            case 4:
                resultadoTextView.setText(R.string.resultado_envio_activity_texto_multiple_mixto);
                resultadoImageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_resultado_ok_envio_multiple));
                break;
            case 3:
                resultadoTextView.setText(this.getString(R.string.resultado_envio_activity_texto_multiple_invitacion));
                resultadoImageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_resultado_ok_enviado_multiple_invitacion));
                break;
            case 5:
                resultadoTextView.setText(this.getString(R.string.resultado_envio_activity_texto_simple_ong));
                resultadoImageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_resultado_ok_enviado));
                break;
        }

        // Add the number of listed contacts to the running total.
        if (AppPreferences.getInstance().totalUses != null) {
            // totalUses may be null, so the first count is assigned rather than added. With null
            // and 3 listed contacts it becomes 3, and a later screen with 2 makes it 5.
            AppPreferences.getInstance().totalUses += lista.size();
        } else {
            AppPreferences.getInstance().totalUses = lista.size();
        }

        // Here the animation length comes from an integer resource, unlike the fixed 2000 used on
        // the failure screen.
        int sec = getResources().getInteger(R.integer.tiempo_duracion_anim_resultado);
        AlertAnimations.dismissView(resultadoImageView, sec, new AnimationCallback() {
            @Override
            public void onAnimationEnd() {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back goes straight to the operate tab; unlike Continue it does not call selectHomeTab
        // first.
        IntentFactory.openMainOperarTab(this);
    }


    @OnClick(R.id.boton_resultado_envio_continuar)
    public void clickBotonContinuar(View view) {
        IntentFactory.selectHomeTab();
        IntentFactory.openMainOperarTab(this);
    }

    /**
     * The Bizum movements screen opens only when both contact flags are true and
     * AppSettings.flagC2 is set, and it clears the activities above it. Every other combination,
     * including flagC2 being false, selects the Bizum activity item and opens it through
     * openMainActividadBizum. In each branch selectedMenuItemId is set before navigating.
     */
    @OnClick(R.id.boton_resultado_envio_actividad)
    public void clickBotonActividad(View view) {
        if(AppPreferences.getInstance().hasRegisteredContacts && AppPreferences.getInstance().hasInvitedContacts) {
            if(AppSettings.flagC2) {
                AppPreferences.getInstance().selectedMenuItemId = R.id.navigation_actividad;
                Intent intent = new IntentFactory().movimientosBizumIntent(ResultadoEnvioOkActivity.this);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
        }else{
                AppPreferences.getInstance().selectedMenuItemId = R.id.navigation_actividad_bizum;
                IntentFactory.openMainActividadBizum(this);
            }
        } else {
            AppPreferences.getInstance().selectedMenuItemId = R.id.navigation_actividad_bizum;
            IntentFactory.openMainActividadBizum(this);
        }
    }

}
