/*
 * Loads a password change web page in a WebView and reacts to the addresses it navigates to.
 * onCreate picks the page URL from string resources, optionally moves it onto the wallet.serverUrl
 * system property, shows a loading overlay and starts the load. The inner WebViewClient shares
 * state with the activity. pageLoaded, set from onLoadResource, decides in onPageFinished whether
 * to reveal the page, reload it or give up. passwordChanged, set on a success address, changes
 * what back does, and HTTP errors on the main frame freeze touches and offer retries counted by
 * httpRetryCount.
 */
package com.lorlavan.walletmb.vistas.ajustes.bizum.cambiarContrasenya;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.ConfirmListener;
import app.hce.IntentFactory;
import app.hce.MessageViews;

import java.net.URI;

public class CambiarContrasenyaActivity extends BaseActivity {
    @BindView(R.id.activity_cambiar_pass)
    ViewGroup activity_cambiar_pass;
    @BindView(R.id.webview_cambiar_pass)
    WebView webview_cambiar_pass;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;

    @BindView(R.id.layout_confirmar)
    ViewGroup layout_confirmar;
    @BindView(R.id.tv_confirmar)
    TextView tv_confirmar;
    @BindView(R.id.boton_confirmar_aceptar)
    Button boton_confirmar_aceptar;
    @BindView(R.id.boton_confirmar_cancelar)
    Button boton_confirmar_cancelar;

    @BindView(R.id.layout_cargando)
    RelativeLayout layout_cargando;

    String urlCambiarContrasenya;
    /**
     * Set once any resource other than the start URL loads and never reset. It is what tells
     * onPageFinished that real content arrived.
     */
    private boolean pageLoaded = false;
    private int loadRetryCount = 0;
    /**
     * Once true, back goes to the login screen instead of moving through the WebView history.
     */
    boolean passwordChanged = false;
    boolean accepted = false;
    /**
     * Starts at 1 rather than 0, which leaves room for three reloads before the back button
     * appears.
     */
    int httpRetryCount = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cambiar_contrasenya);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        boton_flecha_atras.setVisibility(View.VISIBLE);

        // The environment is a fixed literal matched by substring. "bceprod" contains "prod" but
        // neither "desa" nor "inte", so the production URL is taken.
        if ("bceProd".toLowerCase().contains("desa")) {
            urlCambiarContrasenya = getString(R.string.ajustes_bizum_cambiar_contrasenya_url_desa);
        } else if ("bceProd".toLowerCase().contains("inte")) {
            urlCambiarContrasenya = getString(R.string.ajustes_bizum_cambiar_contrasenya_url_inte);
        } else if ("bceProd".toLowerCase().contains("prod")) {
            urlCambiarContrasenya = getString(R.string.ajustes_bizum_cambiar_contrasenya_url_pro);
        } else {
            urlCambiarContrasenya = getString(R.string.ajustes_bizum_cambiar_contrasenya_url_inte);
        }
        // The wallet.serverUrl setting, when set, moves the page to the same path on that server's host.
        URI urlOriginal = URI.create(urlCambiarContrasenya);
        urlCambiarContrasenya = URI.create(System.getProperty("wallet.serverUrl", urlCambiarContrasenya))
                .resolve(urlOriginal.getRawPath()
                        + (urlOriginal.getRawQuery() != null ? "?" + urlOriginal.getRawQuery() : "")
                        + (urlOriginal.getRawFragment() != null ? "#" + urlOriginal.getRawFragment() : ""))
                .toString();

        // The overlay stays until onPageFinished decides the page has loaded or failed, or until
        // an SSL error hides it.
        MessageViews.show(layout_cargando);

        webview_cambiar_pass.setWebViewClient(new CambiarContrasenyaWebViewClient());
        webview_cambiar_pass.getSettings().setJavaScriptEnabled(true);
        webview_cambiar_pass.getSettings().setBuiltInZoomControls(true);
        webview_cambiar_pass.getSettings().setDisplayZoomControls(false);

        enableTouch(webview_cambiar_pass);
        webview_cambiar_pass.loadUrl(urlCambiarContrasenya);
    }

    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado() {
        onBackPressed();
    }

    final class CambiarContrasenyaWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // mailto links go to an email intent and are kept out of the WebView.
            if(url.startsWith("mailto:")){
                IntentFactory.sendEmail(url);
                return true;
            }
            // A successful change hides the back arrow, and the URL still loads because the method
            // falls through to return false.
            if(url.contains("estado=modificacionOK")){
                passwordChanged = true;
                boton_flecha_atras.setVisibility(View.GONE);

            }
            if (url.contains("estado=aceptado")) {
                accepted = true;
                // The application context is used here, which is why goToHome adds
                // FLAG_ACTIVITY_NEW_TASK.
                goToHome(getApplicationContext());
            }
            return false;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            if (!url.equals(urlCambiarContrasenya)) {
                pageLoaded = true;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // There are at most 15 reloads, since loadRetryCount runs from 0 to 14 before each
            // one. If content never arrives, the page is tried 16 times in all before the generic
            // error snackbar.
            if (!pageLoaded && loadRetryCount < 15) {
                enableTouch(webview_cambiar_pass);
                webview_cambiar_pass.loadUrl(urlCambiarContrasenya);
                loadRetryCount++;
            } else if (pageLoaded) {
                enableTouch(webview_cambiar_pass);
                MessageViews.hide(layout_cargando);
                webview_cambiar_pass.setVisibility(View.VISIBLE);
            } else {
                // Touches stay blocked, and the only way out is the snackbar button, which closes
                // the activity.
                disableTouch(webview_cambiar_pass);
                MessageViews.hide(layout_cargando);
                MessageViews.showSnackbar(activity_cambiar_pass,
                        -2,
                        getString(R.string.error_generico),
                        getString(R.string.aceptar),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // The overlay is hidden here because the default handling that follows cancels the
            // load.
            MessageViews.hide(layout_cargando);
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // Errors from sub-resources are ignored, and only the main document raises the
            // snackbar.
            if (!request.isForMainFrame()) {
                return;
            }
            disableTouch(webview_cambiar_pass);
            final CambiarContrasenyaActivity activity = CambiarContrasenyaActivity.this;
            String textoBotonError = getString(R.string.dialog_reintentar);
            // With httpRetryCount starting at 1, the first three errors offer a retry that reloads
            // the start URL. The fourth error offers to go back, which finishes the activity.
            if (activity.httpRetryCount > 3) {
                textoBotonError = getString(R.string.dialog_volver);
            }
            MessageViews.showSnackbar(activity_cambiar_pass,
                    -2,
                    getString(R.string.error_cargar_contenido_webview),
                    textoBotonError,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Touches are restored before either action so that the reloaded page
                            // is usable.
                            enableTouch(webview_cambiar_pass);
                            if (activity.httpRetryCount > 3) {
                                activity.finish();
                            } else {
                                // Loads the start URL again rather than the page that failed, so
                                // the flow restarts from the beginning.
                                webview_cambiar_pass.loadUrl(activity.urlCambiarContrasenya);
                            }
                            activity.httpRetryCount++;
                        }
                    });
        }
    }

    @Override
    public void onBackPressed() {
        // After a successful change the WebView history is skipped, and the login screen replaces
        // the whole task.
        if (passwordChanged) {
            goToHome(CambiarContrasenyaActivity.this);
        } else if (webview_cambiar_pass.canGoBack()) {
            webview_cambiar_pass.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A touch listener that returns true consumes every event before the WebView sees it.
     * enableTouch swaps in one that returns false, which lets events through again.
     */
    final void disableTouch(WebView webView) {
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    final void enableTouch(WebView webView) {
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    /**
     * NEW_TASK lets this start from a non-activity context. CLEAR_TASK removes every activity in
     * the task, so back cannot return to the password flow.
     */
    public static void goToHome(Context c) {
        new IntentFactory();
        Intent intent = IntentFactory.loginIntent(c);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        c.startActivity(intent);
    }
}
