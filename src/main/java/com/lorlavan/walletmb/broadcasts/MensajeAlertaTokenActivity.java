/*
 * Displays a token alert whose title, message and button label arrive as intent extras, and keeps
 * the AppPreferences notification-shown flag true while the screen is in front. onCreate and
 * onNewIntent both read the extras and then apply the texts, so a new intent refreshes the same
 * instance. onCreate, onNewIntent and onResume set the flag, while onPause, onStop and onDestroy
 * clear it. The button either opens the intent from IntentFactory.loginHuellaIntent in a fresh
 * task or falls through to the back handling, which depends on task root, appWasBackground and
 * finishTokens.
 */
package com.lorlavan.walletmb.broadcasts;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.AppPreferences;
import app.hce.IntentFactory;

public class MensajeAlertaTokenActivity extends BaseActivity {

    @BindView(R.id.tx_titulo_alerta_token)
    protected TextView txTituloAlertaToken;

    @BindView(R.id.tx_mensaje_alerta_token)
    protected TextView txMensajeAlertaToken;

    @BindView(R.id.btn_mensaje_alerta_token)
    protected Button btnMensajeAlertaToken;

    private String titleText;
    private String messageText;
    private String buttonText;

    // Indica si la app estaba en segundo plano al mostrar el mensaje; en ese caso, al volver
    // atras se va a la pantalla de inicio.
    private boolean appWasBackground = false;

    /**
     * Once an intent sets this true it stays true for this instance, because loadIntentExtras only
     * ever copies a true value; while it is true, back from a non-root screen not opened from
     * background does nothing.
     */
    private boolean finishTokens = false;

    /**
     * Funcion llamada cuando se lanza un Intent para llamar a esta actividad.
     * Carga automaticamente los nuevos textos del mensaje a mostrar.
     *
     * @param intent Intent actual de la actividad.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppPreferences.getInstance().setNotificacionHceShown(true);
        loadIntentExtras(intent);
        showTexts();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppPreferences.getInstance().setNotificacionHceShown(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences.getInstance().setNotificacionHceShown(true);
        setContentView(R.layout.activity_mensaje_alerta_token);

        ButterKnife.bind(this);
        loadIntentExtras(getIntent());
        showTexts();
    }

    private void loadIntentExtras(Intent intent){
        // Absent extras become null, which showTexts skips, so a later intent without a title
        // keeps the text already on screen.
        this.titleText = intent.getStringExtra("tituloMensaje");
        this.messageText = intent.getStringExtra("textoMensaje");
        this.buttonText = intent.getStringExtra("textoBoton");
        appWasBackground = intent.getBooleanExtra("APP_WAS_BACKGROUND", false);
        if (intent.getBooleanExtra("FINISH_TOKENS", false)) {
            finishTokens = intent.getBooleanExtra("FINISH_TOKENS", false);
        }
    }

    private void showTexts(){

        if(null!=this.titleText){
            txTituloAlertaToken.setText(this.titleText);
        }
        if(null!=this.messageText){
            txMensajeAlertaToken.setText(this.messageText);
        }
        if(null!=this.buttonText){
            btnMensajeAlertaToken.setText(this.buttonText);
        }
    }

    @OnClick(R.id.btn_mensaje_alerta_token)
    protected void clickMensajeAlertaTokenBoton(){

        // The check uses the stored extra rather than the button's shown text; a null buttonText
        // compares false and takes the back path.
        if(getResources().getString(R.string.activity_mensaje_token_continuar).equals(buttonText)){
            new IntentFactory();
            Intent intent = IntentFactory.loginHuellaIntent(this);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }else {
            this.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AppPreferences.getInstance().setNotificacionHceShown(false);

    }

    @Override
    public void onStop() {
        super.onStop();
        AppPreferences.getInstance().setNotificacionHceShown(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppPreferences.getInstance().setNotificacionHceShown(false);
    }

    @Override
    public void onBackPressed() {
        // The flag is cleared in every case where back will leave the screen; when the activity is
        // not root, was not opened from background and finishTokens is true, back is ignored and
        // the flag stays set.
        if (isTaskRoot() || appWasBackground || !finishTokens) {
            AppPreferences.getInstance().setNotificacionHceShown(false);
        }
        if (isTaskRoot()){
            finishAndRemoveTask();
        } else {
            if (appWasBackground) {
                IntentFactory.goHome(this);
                finish();
            } else if (!finishTokens)
                super.onBackPressed();
        }
    }


}
