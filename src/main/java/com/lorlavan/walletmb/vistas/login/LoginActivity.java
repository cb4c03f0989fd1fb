/*
 * Login screen that runs a web sign-in inside a WebView driven by a RegistrationWebController.
 * Each onResume installs fresh OpenID, fingerprint and login tasks on the controller's
 * DeviceRegistrar, resets preferences, may stop on an insecure device, and starts registration.
 * onPause stops those tasks' callbacks. The controller and LoginWebViewClient call back through
 * the MessageView, WalletView and ToggleListener methods: showTitle loads the sign-in page,
 * showError(code) exchanges a received code for a session, setEnabled reports failures with a
 * limited retry count, and onFinished leads to the home screen.
 */
package com.lorlavan.walletmb.vistas.login;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.AppPreferences;
import app.hce.AppSettings;
import app.hce.DetailsCallback;
import app.hce.DeviceRegistrar;
import app.hce.FingerprintRetryTask;
import app.hce.HceBridge;
import app.hce.IntentFactory;
import app.hce.LocaleContextWrapper;
import app.hce.MessageView;
import app.hce.MessageViews;
import app.hce.OpenIdLoginRequest;
import app.hce.OpenIdLoginTask;
import app.hce.OpenIdTask;
import app.hce.RegistrationWebController;
import app.hce.RootDetector;
import app.hce.LoginHceInitCallback;
import app.hce.SessionLoader;
import app.hce.ToggleListener;
import app.hce.WalletView;

public class LoginActivity extends BaseActivity implements MessageView, WalletView, ToggleListener {

    @BindView(R.id.rl_login)
    RelativeLayout rl_login;
    @BindView(R.id.webViewLogin)
    WebView webView;
    @BindView(R.id.layout_confirmar)
    ViewGroup layout_confirmar;
    @BindView(R.id.tv_confirmar)
    TextView tv_confirmar;
    @BindView(R.id.boton_confirmar_cancelar)
    Button boton_confirmar_cancelar;
    @BindView(R.id.boton_confirmar_aceptar)
    Button boton_confirmar_aceptar;
    @BindView(R.id.layout_cargando)
    RelativeLayout cargando;

    private RegistrationWebController controller;
    /**
     * Counts failures that arrive with the too-many flag; it starts at 1 and is compared with 3 in
     * setEnabled.
     */
    private int attempts = 1;
    private String logTag = LoginActivity.class.getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // onBack only hides the loading layer, so the screen starts without it.
        onBack();

        controller = new RegistrationWebController(this, this);

    }

    @Override
    public void onResume() {
        super.onResume();

        if (controller == null) {
            controller = new RegistrationWebController(this, this);
        }

        DeviceRegistrar registrar = controller.registrar;
        // Every resume replaces the three tasks with new instances, so a resumed screen never
        // reuses tasks whose callbacks onPause stopped.
        registrar.registerRequest = new OpenIdTask(new HceBridge());
        registrar.uuidRequest = new FingerprintRetryTask(new HceBridge());
        registrar.sessionRequest = new OpenIdLoginTask(new HceBridge());

        AppPreferences.getInstance().reset();

        // Registration is blocked only when both the root check and the root block are enabled and
        // the device fails the check; the snackbar's button then finishes the activity.
        if (AppSettings.rootCheckEnabled && !RootDetector.isDeviceSecure(getPackageManager())
                && AppSettings.rootBlockEnabled) {
            showToast(getString(R.string.error_login_movil_rooteado));
            return;
        }

        if (AppSettings.clearWebViewOnResume) {
            RegistrationWebController.clearWebData(webView, this);
        }

        controller.startRegistration();
    }

    @Override
    public void onPause() {
        super.onPause();

        // The tasks are set in onResume before any early return, so they exist here whenever
        // onResume has run.
        DeviceRegistrar registrar = controller.registrar;
        registrar.uuidRequest.stopCallback();
        registrar.sessionRequest.stopCallback();
        registrar.registerRequest.stopCallback();
    }


    @Override
    public void showTitle(String url) {
        // The redirect_uri query value of the sign-in URL becomes the prefix that
        // LoginWebViewClient requires before it accepts a code.
        final String redirectUrl = Uri.parse(url).getQueryParameter("redirect_uri");

        webView.setVisibility(View.VISIBLE);
        webView.setWebViewClient(new LoginWebViewClient(this, layout_confirmar, tv_confirmar,
                boton_confirmar_cancelar, boton_confirmar_aceptar, redirectUrl));

        webView.getSettings().setJavaScriptEnabled(true);
        // Multiple-window support makes target=_blank links reach onCreateWindow below instead of
        // loading in place.
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                String tag = logTag;
                String.valueOf(consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog,
                                          boolean isUserGesture, final Message resultMsg) {
                // The link URL comes from the last hit test. Without a link, nothing opens; with
                // one, it is sent to an outside app, and returning false always stops the WebView
                // from creating its own window.
                WebView.HitTestResult result = view.getHitTestResult();
                String data = result.getExtra();
                if (data == null) {
                    return false;
                }
                Context context = view.getContext();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
                try {
                    context.startActivity(browserIntent);
                } catch (ActivityNotFoundException e) {
                    // No installed app can open this link.
                }
                return false;
            }
        });

        webView.loadUrl(url);
    }

    @Override
    public void showToast(String message) {
        // Touch stays blocked until the snackbar's action finishes the activity.
        disableTouch(webView);
        MessageViews.showSnackbar(rl_login, -2, message, getString(R.string.aceptar), v -> finish());
    }

    @Override
    public void showError(String code) {
        // Receives the authorization code from LoginWebViewClient. It hides the controller's
        // dialog, resets preferences, and runs the session task with the code and the stored
        // language; DetailsCallback handles the result.
        WalletView walletView = controller.view2;
        App.getInstance2().currentActivity.getString(R.string.dialog_cargando_login);
        walletView.hideDialog();
        AppPreferences.getInstance().reset();
        DeviceRegistrar registrar = controller.registrar;
        OpenIdLoginRequest request = new OpenIdLoginRequest();
        request.setCode(code);
        request.setLocale(AppPreferences.getInstance().getIdioma());
        registrar.sessionRequest.execute(request, new DetailsCallback(registrar));
    }

    @Override
    public void setEnabled(boolean demasiados) {
        disableTouch(webView);

        String buttonText = getString(R.string.aceptar);
        if (attempts > 3 && demasiados) {
            buttonText = getString(R.string.dialog_salir_app);
        } else if (attempts <= 3 && demasiados) {
            buttonText = getString(R.string.dialog_reintentar);
        }

        MessageViews.showSnackbar(rl_login, -2, getString(R.string.error_generico_login),
                buttonText, v -> {
                    // Re-enable touch on the web view
                    webView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            return false;
                        }
                    });

                    if (attempts > 3 && demasiados) {
                        finishAffinity();
                    } else {
                        if (AppSettings.clearWebViewOnRetry) {
                            controller.clearWebData(webView, this);
                        }

                        controller.startRegistration();
                    }
                    if (demasiados) {
                        attempts = attempts + 1;
                    }

                });

    }

    /**
     * Consumes every touch so the page cannot be used while an error snackbar is waiting.
     */
    private void disableTouch(WebView webView) {
        // Disable touch on the web view
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

    }

    @Override
    public void showMessage(String message) {
        onBack();
        MessageViews.showSnackbar(rl_login, -2, message, getString(R.string.aceptar), v -> finish());
    }

    @Override
    public void showError2() {
        // The action restarts from the splash screen, built from the current activity held by App.
        MessageViews.showSnackbar(rl_login, -2, getString(R.string.error_sesion),
                getString(R.string.aceptar),
                v -> startActivity(new IntentFactory().splashIntent(App.getInstance2().currentActivity)));
    }

    @Override
    public void showDialog() {
        LocaleContextWrapper.hideKeyboard(this);
        MessageViews.show(cargando);
    }

    @Override
    public void hideDialog() {
        LocaleContextWrapper.hideKeyboard(this);
        MessageViews.show(cargando);
    }

    @Override
    public void onBack() {
        cargando.setVisibility(View.GONE);
    }

    /**
     * Back first closes the confirmation overlay, then walks the WebView history, and only then
     * leaves the activity.
     */
    @Override
    public void onBackPressed() {
        if (layout_confirmar.getVisibility() == View.VISIBLE) {
            layout_confirmar.setVisibility(View.GONE);
        } else {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onFinished() {
        SessionLoader sessionLoader = controller;
        // When HCE must be disabled on login for a user whose HCE is under a card, the flag is
        // cleared and the account task is run with the user's HCE id and notification settings;
        // LoginHceInitCallback continues from there. Otherwise the home screen opens directly.
        if (AppSettings.disableHceOnLogin && AppPreferences.getInstance().hceUnderCard){

            AppPreferences.getInstance().setHceActive(false);
            sessionLoader.accountTask.execute(AppPreferences.getInstance().userHceId, AppPreferences.getInstance().getNotificarTr(), AppPreferences.getInstance().getNotificarTh(), new LoginHceInitCallback(sessionLoader));
        } else {
           SessionLoader.openHomeScreen();
        }
    }
}
