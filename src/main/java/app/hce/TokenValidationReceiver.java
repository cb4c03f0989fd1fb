/*
 * Reacts to a token validation broadcast carrying USES_VALIDATION_CODE 1 to 4. Each of these codes
 * marks the tokens as not synchronized in AppPreferences. If the HCE notice has already been
 * marked shown, it then opens an alert screen with a localized title, message and button label.
 * Codes 1 and 2, the non-lifetime messages, show nothing while AppSettings.alwaysOnEnabled is on.
 * Codes 3 and 4 always reach openTokenScreen, which decides from alwaysOnEnabled and the lifetime
 * flag whether to launch.
 */
package app.hce;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorlavan.walletmb.App;
import com.rsi.ruralviawallet2.R;

public final class TokenValidationReceiver extends BroadcastReceiver {
    /**
     * Kept so that openTokenScreen can start the activity from the receiver's own context.
     */
    private Context appContext;

    @Override
    public final void onReceive(Context context, Intent intent) {
        appContext = context;
        Context ctx = LocaleContextWrapper.withLocale(context, AppPreferences.getInstance().getIdioma());
        ForegroundTracker.init(App.getInstance2());

        Bundle bundle = intent.getExtras();
        // getInt gives 0 when the extra is missing; 0 and any value outside 1 to 4 do nothing at
        // all.
        int codigoFallo = bundle.getInt("USES_VALIDATION_CODE");
        String tituloAlerta;
        String mensajeAlerta;
        String textoBoton;

        switch (codigoFallo) {
            case 1: {

                AppPreferences.getInstance().setSynchronized(false);
                // Requires the flag that PaymentNotificationReceiver sets through
                // setNotificacionHceShown; without it the tokens are still marked unsynchronized,
                // but no alert appears.
                if (AppPreferences.getInstance().isNotificacionHceShown() && !AppSettings.alwaysOnEnabled) {
                    //mostramos el alert dialog indicando que se ha agotado el token
                    tituloAlerta = ctx.getString(R.string.activity_mensaje_token_aviso);

                    mensajeAlerta = ctx.getString(R.string.activity_mensaje_token_error_token_spent);
                    textoBoton = ctx.getString(R.string.activity_mensaje_token_continuar);
                    // Only code 1 asks for FINISH_TOKENS, and it uses a continue button, where
                    // code 2 uses a close button.
                    openTokenScreen(tituloAlerta, mensajeAlerta, textoBoton, false, true);
                }
                break;
            }
            case 2: {

                AppPreferences.getInstance().setSynchronized(false);
                if (AppPreferences.getInstance().isNotificacionHceShown() && !AppSettings.alwaysOnEnabled) {
                    tituloAlerta = ctx.getString(R.string.activity_mensaje_token_aviso);

                    mensajeAlerta = ctx.getString(R.string.activity_mensaje_token_error_token_renew);
                    textoBoton = ctx.getString(R.string.activity_mensaje_token_cerrar);
                    openTokenScreen(tituloAlerta, mensajeAlerta, textoBoton, false, false);
                }
                break;
            }
            case 3: {

                AppPreferences.getInstance().setSynchronized(false);
                if (AppPreferences.getInstance().isNotificacionHceShown()) {
                    //mostramos el alert dialog indicando que se ha agotado el token
                    tituloAlerta = ctx.getString(R.string.activity_mensaje_token_aviso);

                    mensajeAlerta = ctx.getString(R.string.activity_mensaje_token_lifetime_error_token_spent);
                    textoBoton = ctx.getString(R.string.activity_mensaje_token_continuar);
                        openTokenScreen(tituloAlerta, mensajeAlerta, textoBoton, true, false);
                }
                break;
            }
            case 4: {

                AppPreferences.getInstance().setSynchronized(false);
                if (AppPreferences.getInstance().isNotificacionHceShown()) {
                    tituloAlerta = ctx.getString(R.string.activity_mensaje_token_aviso);

                    mensajeAlerta = ctx.getString(R.string.activity_mensaje_token_lifetime_error_token_renew);
                    textoBoton = ctx.getString(R.string.activity_mensaje_token_cerrar);
                    openTokenScreen(tituloAlerta, mensajeAlerta, textoBoton, true, false);
                }
                break;
            }
        }

        }

    /**
     * When alwaysOnEnabled is off, every call launches the screen; when on, only lifetime calls
     * (codes 3 and 4) launch it, and they never carry FINISH_TOKENS.
     */
    private void openTokenScreen(String tituloAlerta, String mensajeAlerta, String textoBoton, boolean esLifeTime, boolean finishTokens) {
        if (!AppSettings.alwaysOnEnabled) {
                Intent intent = new IntentFactory().mensajeAlertaTokenIntent(appContext, tituloAlerta, mensajeAlerta, textoBoton);
                if (ForegroundTracker.get().isBackground()) {
                    intent.putExtra("APP_WAS_BACKGROUND", true);
                } else {
                    intent.putExtra("APP_WAS_BACKGROUND", false);
                    // FINISH_TOKENS is added only when the app is in the foreground; a background
                    // launch gets just APP_WAS_BACKGROUND=true.
                    if (finishTokens) {
                        intent.putExtra("FINISH_TOKENS", true);
                    }
                }
                // Needed to start an activity from a receiver context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(intent);
            }
        else {
                if (esLifeTime) {
                    Intent intent = new IntentFactory().mensajeAlertaTokenIntent(appContext, tituloAlerta, mensajeAlerta, textoBoton);
                    if (ForegroundTracker.get().isBackground()) {
                        intent.putExtra("APP_WAS_BACKGROUND", true);
                    } else {
                        intent.putExtra("APP_WAS_BACKGROUND", false);
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appContext.startActivity(intent);
                }
        }
    }




}
