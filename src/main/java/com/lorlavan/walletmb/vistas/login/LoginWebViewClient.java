/*
 * WebViewClient for the login page that turns navigations into calls on a ToggleListener. A query
 * containing error_description= or error= goes through procesarErrorWebview to setEnabled(false).
 * A code= query on the redirect URL is parsed and passed to showError. tel:, mailto: and app-store
 * links go to IntentFactory, and other URLs load normally. SSL errors show a confirmation overlay
 * whose two buttons both finish the current activity, and HTTP status 400 or higher, except for
 * favicon requests, calls setEnabled(true).
 */
package com.lorlavan.walletmb.vistas.login;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.lorlavan.walletmb.App;
import com.rsi.ruralviawallet2.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.hce.ConfirmListener;
import app.hce.IntentFactory;
import app.hce.MessageViews;
import app.hce.ToggleListener;

public class LoginWebViewClient
        extends WebViewClient {


    private ToggleListener loginWebViewListener;
    private String TAG = LoginWebViewClient.class.getName();
    /**
     * Prefix a URL must start with before its code is accepted, taken from the sign-in URL's
     * redirect_uri.
     */
    private String redirectUrl;
    /**
     * These four views are used only to build the SSL confirmation overlay.
     */
    private ViewGroup layout_confirmar;
    private TextView tv_confirmar;
    private Button boton_confirmar_cancelar;
    private Button boton_confirmar_aceptar;


    public LoginWebViewClient(ToggleListener controller, ViewGroup layout_confirmar,
                              TextView tv_confirmar, Button boton_confirmar_cancelar,
                              Button boton_confirmar_aceptar,
                              String redirectUri) {
        this.loginWebViewListener = controller;
        this.layout_confirmar = layout_confirmar;
        this.tv_confirmar = tv_confirmar;
        this.boton_confirmar_cancelar = boton_confirmar_cancelar;
        this.boton_confirmar_aceptar = boton_confirmar_aceptar;
        this.redirectUrl = redirectUri;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        Uri uri = Uri.parse(url);
        final String query = uri.getQuery();
        // The error checks come first, so a URL carrying both an error and a code follows the
        // error path; the contains() checks match substrings anywhere in the query, not exact
        // parameter names.
        if (query != null && !query.isEmpty() && query.contains("error_description=")) {
            procesarErrorWebview(url, "error_description=", loginWebViewListener);
            return true;

        } else if (query != null && !query.isEmpty() && query.contains("error=")) {
            procesarErrorWebview(url, "error=", loginWebViewListener);
            return true;
        } else if (query != null && !query.isEmpty() && query.contains("code=") && url.startsWith(redirectUrl)) {
            // The first code value, URL-decoded, with every '#' removed: a query of code=ab%23
            // gives "ab".
            final String code = obtenerParametrosURL(url).get("code").get(0).replace("#", "");

            loginWebViewListener.showError(code);
            return true;
        }

        // Returning true after handing these off stops the WebView from trying to load the scheme
        // itself.
        if (url.startsWith("tel:")) {
            IntentFactory.dialPhone(url);
            return true;
        } else if (url.startsWith("mailto:")) {
            IntentFactory.sendEmail(url);
            return true;
        }

        String scheme = uri.getScheme();
        String host = uri.getHost();

        // Store links, recognised by the market scheme or by either store host, open through
        // IntentFactory with their id query value, which may be null.
        if (((scheme != null) && (scheme.equals("market"))) ||
                ((host != null) && (host.equals("market.android.com") || host.equals("play.google.com")))) {
            String id = uri.getQueryParameter("id");
            IntentFactory.openApp(id);
            return true;
        }

        // Any other URL is left to the WebView to load.
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        // The base implementation cancels the load, so the page stops whatever button is chosen in
        // the overlay.
        super.onReceivedSslError(view, handler, error);
        MessageViews.showConfirmDialog(layout_confirmar, tv_confirmar,
                boton_confirmar_aceptar, boton_confirmar_cancelar,
                App.getInstance2().getApplicationContext().getString(R.string.error_certificado_webview),
        new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        App.getInstance2().currentActivity.finish();
                    }

                    @Override
                    public void onCancel() {
                        App.getInstance2().currentActivity.finish();
                    }
                });

    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        // Favicon failures are ignored so that a missing icon does not count as a login failure;
        // in LoginActivity, setEnabled(true) counts toward the retry limit.
        if (!request.getUrl().toString().contains("favicon")) {
            new StringBuilder("Error Http - Code: ").append(errorResponse.getStatusCode());
            if (errorResponse.getStatusCode() > 399) {
                loginWebViewListener.setEnabled(true);
            }
        }
    }

    /**
     * Splits on '?' and parses only the part after the first one, then splits each '&' pair at '='
     * keeping only the first two pieces. Values are collected per key in order: "p?x=1&x=2&y"
     * gives x=[1,2] and y=[""]. A URL without '?' gives an empty map. UTF-8 is always available in
     * Java, so the catch does not run in practice.
     */
    private static Map<String, List<String>> obtenerParametrosURL(String url) {
        try {
            Map<String, List<String>> params = new HashMap<>();
            String[] urlParts = url.split("\\?");
            if (urlParts.length > 1) {
                String query = urlParts[1];
                for (String param : query.split("&")) {
                    String[] pair = param.split("=");
                    String key = URLDecoder.decode(pair[0], "UTF-8");
                    String value = "";
                    if (pair.length > 1) {
                        value = URLDecoder.decode(pair[1], "UTF-8");
                    }
                    List<String> values = params.get(key);
                    if (values == null) {
                        values = new ArrayList<>();
                        params.put(key, values);
                    }
                    values.add(value);
                }
            }
            return params;
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }


    /**
     * Whatever the parameters contain, the method always ends by calling setEnabled(false); in
     * LoginActivity that shows the generic error with a retry that is not counted.
     */
    private static void procesarErrorWebview(String url, String textoCabecera, ToggleListener setEnabledInterface) {
        Map<String, List<String>> params = obtenerParametrosURL(url);
        String descripcionError = null;
        if (params != null) {
            List<String> list = params.get(textoCabecera);
            if (params.size() > 0 && list != null && !list.isEmpty()) {
                descripcionError = list.get(0).replace("#", "").replace("%", " ");
            }
        }
        setEnabledInterface.setEnabled(false);
    }


}
