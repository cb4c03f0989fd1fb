/*
 * Hosts a WebView that runs a key-management web flow and feeds its results to a PinPresenter.
 * onCreate wipes the WebView's cache, history, saved form data and cookies. If the intent carries
 * both the URL and operation-type extras, it installs GestionClaveWebViewClient with the
 * confirmation views, shows the loading layer and loads the URL; otherwise it shows a generic
 * error. onRedirect sends a code and optional state through the presenter's task. onLoadFinished
 * hides the loading layer only while a load is pending. The PinView callbacks show snackbars, move
 * on to the result screen, or restart from the splash screen.
 */
package com.lorlavan.walletmb.vistas.ajustes.bizum.c2er.gestionclave;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.hce.AppPreferences;
import app.hce.CardActivationContract;
import app.hce.IntentFactory;
import app.hce.MessageViews;
import app.hce.PinPresenter;
import app.hce.PinView;
import app.hce.ServiceKeyRequest;
import app.hce.ValidationCallback;
import app.hce.ValidationHolder;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

public class GestionClaveActivity extends BaseActivity implements PinView, CardActivationContract {

    @BindView(R.id.webview_gestion_c2er)
    WebView webview_gestion_c2er;
    @BindView(R.id.layout_confirmar)
    ViewGroup layout_confirmar;
    @BindView(R.id.layout_c2er)
    ViewGroup layout_c2er;
    @BindView(R.id.tv_confirmar)
    TextView tv_confirmar;
    @BindView(R.id.boton_confirmar_cancelar)
    Button boton_confirmar_cancelar;
    @BindView(R.id.boton_confirmar_aceptar)
    Button boton_confirmar_aceptar;
    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;
    @BindView(R.id.layout_cargando)
    RelativeLayout layout_cargando;
    private PinPresenter presenter;
    int retryCount = 1;
    /**
     * Set from the URL extra just before loading, and stays empty when the extras are missing.
     */
    String targetUrl = "";
    String logTag = GestionClaveActivity.class.getName();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gestion_c2er);

        ButterKnife.bind(this);
        boton_flecha_atras.setVisibility(View.VISIBLE);
        if (presenter == null) {
            presenter = new PinPresenter(this);
        }
        // Resets the presenter's validation holder so state from an earlier run does not carry
        // over; onResume does this again.
        presenter.holder.reset();
        WebView myWebView = webview_gestion_c2er;

        // All the clearing steps share one try block, so a failure silently skips the remaining
        // steps but never stops the page load below.
        try {
            myWebView.clearCache(true);
            myWebView.clearHistory();
            WebSettings settings = myWebView.getSettings();
            settings.setSaveFormData(false);
            settings.setSavePassword(false);

            // removeAllCookies and flush exist from API 21. Older devices remove cookies through
            // CookieSyncManager and sync to persist the change.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().removeAllCookies(null);
                CookieManager.getInstance().flush();
            } else {
                CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(this);
                cookieSyncMngr.startSync();
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookie();
                cookieManager.removeSessionCookie();
                cookieSyncMngr.stopSync();
                cookieSyncMngr.sync();
            }
        } catch (Exception ignored) {
        }

        // Both extras must be present and not null; a key that exists with a null value also falls
        // through to the error branch.
        if (getIntent().hasExtra(IntentFactory.extraGestionC2erUrl)
                && getIntent().hasExtra(IntentFactory.extraGestionC2erTipoOperacion)
                && getIntent().getExtras().getString(IntentFactory.extraGestionC2erUrl) != null
                && getIntent().getExtras().getString(IntentFactory.extraGestionC2erTipoOperacion) != null) {
            // The client receives this activity twice, as context and as contract, together with
            // the confirmation layout, text and buttons it works with.
            webview_gestion_c2er.setWebViewClient(new GestionClaveWebViewClient(this, getIntent().getExtras().getString(IntentFactory.extraGestionC2erTipoOperacion), this, layout_c2er, layout_confirmar, tv_confirmar, boton_confirmar_cancelar, boton_confirmar_aceptar));
            webview_gestion_c2er.getSettings().setJavaScriptEnabled(true);
            webview_gestion_c2er.getSettings().setSupportMultipleWindows(true);

            webview_gestion_c2er.setWebChromeClient(new WebChromeClient() {
                @Override
                public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                    String tag = logTag;
                    String.valueOf(consoleMessage.message());
                    return super.onConsoleMessage(consoleMessage);
                }
            });

            // Shows the loading layer before the first load. It stays until hideLoading runs, and
            // while it is visible onBackPressed does nothing.
            showPinBlocked();
            targetUrl = getIntent().getExtras().getString(IntentFactory.extraGestionC2erUrl);
            enableWebViewTouch(webview_gestion_c2er);
            webview_gestion_c2er.loadUrl(targetUrl);
        } else {
            // -2: indefinite duration
            MessageViews.showSnackbar(webview_gestion_c2er, -2, getString(R.string.error_generico),
                    getString(R.string.aceptar), new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            onBackPressed();
                        }
                    });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter == null) {
            presenter = new PinPresenter(this);
        }
        presenter.holder.reset();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Requires presenter to be set, which onCreate ensures before any pause can happen.
        presenter.holder.task.stopCallback();
    }

    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the loading layer is visible. The arrow button also goes through
        // here, so it is blocked too.
        if (layout_cargando.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onRedirect(final String code, final String state) {
        PinPresenter presenter = this.presenter;
        // Clears loadPending and shows the loading layer before sending. The request carries the
        // code, the state only when not null, and the stored language. ValidationCallback reports
        // back through the holder.
        presenter.loadPending = false;
        presenter.view.showPinBlocked();
        ValidationHolder holder = presenter.holder;
        ServiceKeyRequest request = new ServiceKeyRequest();
        request.setCode(code);
        if (state != null) {
            request.setState(state);
        }
        request.setLocale(AppPreferences.getInstance().getIdioma());
        holder.task.execute(request, new ValidationCallback(holder));
    }

    @Override
    public final void onSuccess() {
        MessageViews.showSnackbar(webview_gestion_c2er,
                -2, getString(R.string.error_generico_gestion_c2er),
                getString(R.string.aceptar), new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        onBackPressed();
                    }
                });
    }

    @Override
    public final void onLoadFinished() {
        PinPresenter presenter = this.presenter;
        // While a load is pending, hides the loading layer and stops. Otherwise the layer is left
        // as it is, so after onRedirect it stays until a presenter callback changes it.
        if (presenter.loadPending) {
            presenter.view.hideLoading();
            return;
        }
        presenter.loadPending = false;
    }

    //region Vista

    public final void finishFlow() {
        // Selects the home tab, opens the main screen and finishes this activity so it is not left
        // in the back stack.
        IntentFactory.selectHomeTab();
        IntentFactory.openMain(this);
        finish();
    }

    @Override
    public final void navigateNext() {
        AppPreferences settings = AppPreferences.getInstance();
        // Stores false under the prefixed in-main-screen key before opening the result screen;
        // apply writes in the background.
        AppPreferences.preferences.edit().putBoolean(AppPreferences.keyPrefix() + settings.inMainScreenKey, false).apply();
        new IntentFactory();
        startActivity(IntentFactory.resultadoGestionC2erIntent(this));
    }

    @Override
    public final void showTutorial() {
        MessageViews.showSnackbar(webview_gestion_c2er,
                -2, getString(R.string.error_generico),
                getString(R.string.aceptar), new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        onBackPressed();
                    }
                });
    }

    @Override
    public final void showPinInvalid() {
        MessageViews.showSnackbar(webview_gestion_c2er,
                -2, getString(R.string.error_generico),
                getString(R.string.aceptar), new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        onBackPressed();
                    }
                });
    }

    @Override
    public final void showError(final String message) {
        // Hides the WebView before showing the message, though the snackbar is still anchored to
        // it.
        webview_gestion_c2er.setVisibility(View.GONE);
        MessageViews.showSnackbar(webview_gestion_c2er,
                -2, message,
                getString(R.string.aceptar), new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        onBackPressed();
                    }
                });
    }

    @Override
    public final void showError2() {
        MessageViews.showSnackbar(webview_gestion_c2er,
                -2, getString(R.string.error_sesion),
                getString(R.string.aceptar), new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        new IntentFactory();
                        startActivity(IntentFactory.splashIntent(App.getInstance2().currentActivity));
                    }
                });
    }

    @Override
    public final void showPinBlocked() {
        // Serves as the show-loading counterpart of hideLoading and is also called from
        // onRedirect.
        layout_cargando.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideLoading() {
        layout_cargando.setVisibility(View.GONE);
    }

    //endregion

    final void enableWebViewTouch(final WebView view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public final boolean onTouch(final View v, final MotionEvent event) {
                return false;
            }
        });
    }
}
