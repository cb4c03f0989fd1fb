/*
 * Intercepts the WebView's navigation to two service addresses and turns the query parameters of
 * those redirects into calls on a CardActivationContract listener, so the hosting screen learns
 * how the key operation ended. The constructor stores the listener, the operation type and the
 * views. shouldOverrideUrlLoading uses tipoOperacion to choose an error code list, which it writes
 * into the shared AppPreferences singleton. Each finished page is forwarded to the listener, and
 * an SSL error closes the app's current activity. An HTTP error on the main frame blocks touches
 * on the hosting GestionClaveActivity's WebView and shows a snackbar whose button retries or
 * leaves, counted through that activity's retryCount.
 */
package com.lorlavan.walletmb.vistas.ajustes.bizum.c2er.gestionclave;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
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
import android.widget.TextView;

import com.lorlavan.walletmb.App;
import com.rsi.ruralviawallet2.R;

import java.util.ArrayList;
import java.util.List;

import app.hce.AppPreferences;
import app.hce.CardActivationContract;
import app.hce.ConfirmListener;
import app.hce.MessageViews;
import app.hce.ServiceUrls;

public class GestionClaveWebViewClient extends WebViewClient {
    private CardActivationContract gestionC2erWebViewListener;
    /**
     * Expected to be "Register", "Update" or "Unlock". It must not be null when an error redirect
     * arrives, because the switch on it would then throw NullPointerException.
     */
    private String tipoOperacion;
    /**
     * Must be a GestionClaveActivity, because onReceivedHttpError casts it and uses its WebView,
     * layout and retryCount.
     */
    private Activity activity;
    private ViewGroup layout_c2er;
    private Button boton_confirmar_aceptar;
    private ViewGroup layout_confirmar;
    private Button boton_confirmar_cancelar;
    private TextView tv_confirmar;

    public GestionClaveWebViewClient(CardActivationContract gestionC2erWebViewListener, String tipoOperacion,
                                     Activity activity, ViewGroup v, ViewGroup layout_confirmar, TextView tv_confirmar,
                                     Button boton_confirmar_cancelar, Button boton_confirmar_aceptar) {
        super();
        this.gestionC2erWebViewListener = gestionC2erWebViewListener;
        this.tipoOperacion = tipoOperacion;
        this.activity = activity;
        this.layout_c2er = v;
        this.layout_confirmar = layout_confirmar;
        this.tv_confirmar = tv_confirmar;
        this.boton_confirmar_cancelar = boton_confirmar_cancelar;
        this.boton_confirmar_aceptar = boton_confirmar_aceptar;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        String urlClaveServicio = ServiceUrls.CLAVE_SERVICIO_C2ER_URL;
        urlClaveServicio = urlClaveServicio.substring(urlClaveServicio.indexOf(".") + 1);
        // Drop the scheme and the first part of the host before comparing
        String urlSolicitarClave = "https://servicios-i.pagos.example:54443/walletmb-web/services/rest/wmb/c2er/solicitarCS";
        urlSolicitarClave = urlSolicitarClave.substring(20);
        // The test uses contains rather than equals, so extra query parameters or a different
        // prefix before the kept text still match.
        if (url.contains(urlClaveServicio)
                || url.contains(urlSolicitarClave)) {
            Uri parsedUri = Uri.parse(url);
            // getQueryParameter returns null for an absent parameter, and the mere presence of
            // error, whatever its value, selects the failure branch.
            String error = parsedUri.getQueryParameter("error");
            String code = parsedUri.getQueryParameter("code");
            String state = parsedUri.getQueryParameter("state");
            if (error != null) {
                List<String> errorCodes = new ArrayList<>();
                // Each operation type stores exactly one code, and an unrecognised type gets the
                // same code as Register.
                switch (tipoOperacion) {
                    case "Register":
                        errorCodes.add("103");
                        break;
                    case "Update":
                        errorCodes.add("014");
                        break;
                    case "Unlock":
                        errorCodes.add("115");
                        break;
                    default:
                        errorCodes.add("103");
                        break;
                }
                // The chained assignment puts the same list object into both bceErrorCodes and
                // tokens, so a later change made through either field is seen through the other.
                AppPreferences.getInstance().bceErrorCodes = AppPreferences.getInstance().tokens = errorCodes;
                // Only a user cancellation just hides the loading view. Any other error value
                // still reports onSuccess, with the error code already stored in AppPreferences.
                if (error.equalsIgnoreCase("canceled_by_user")) {
                    gestionC2erWebViewListener.hideLoading();
                } else {
                    gestionC2erWebViewListener.onSuccess();
                }
            } else {
                // code and state are passed on as found and are null if the redirect lacks them.
                gestionC2erWebViewListener.onRedirect(code, state);
            }
            // Returning true keeps the WebView from loading the intercepted address, while every
            // other URL returns false and loads normally.
            return true;
        }
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Fires each time a page finishes, so the listener can be notified more than once.
        gestionC2erWebViewListener.onLoadFinished();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        // The default handling cancels the load, and then the activity held by App is finished,
        // not the activity field given to the constructor.
        super.onReceivedSslError(view, handler, error);
        App.getInstance2().currentActivity.finish();
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        String error = "Error Http - Code: ";
        error += errorResponse.getStatusCode();
        // A failing sub-resource request, favicon included, is ignored so that it does not raise
        // the error snackbar. request.isForMainFrame() needs API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                !request.isForMainFrame()) {
            return;
        }
        final GestionClaveActivity gestionClaveActivity = (GestionClaveActivity) activity;
        // A listener that returns true consumes every touch and freezes the page while the
        // snackbar shows. The button handler swaps in one that returns false to give touches back.
        gestionClaveActivity.webview_gestion_c2er.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        String textoBotonError = gestionClaveActivity.getString(R.string.dialog_reintentar);
        // retryCount is read when the snackbar is built and again on click, and once it exceeds 3
        // the button goes back and finishes the activity instead of reloading. For example, if it
        // starts at 0, clicks at counts 0 through 3 reload, and the fifth error shows the back
        // button.
        if (gestionClaveActivity.retryCount > 3) {
            textoBotonError = gestionClaveActivity.getString(R.string.dialog_volver);
        }
        MessageViews.showSnackbar(gestionClaveActivity.layout_c2er, -2,
                gestionClaveActivity.getString(R.string.error_cargar_contenido_webview), textoBotonError,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gestionClaveActivity.webview_gestion_c2er.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View touched, MotionEvent event) {
                                return false;
                            }
                        });
                        if (gestionClaveActivity.retryCount > 3) {
                            gestionClaveActivity.finish();
                        } else {
                            gestionClaveActivity.webview_gestion_c2er.reload();
                        }
                        // The count is incremented after the check, and this includes the click
                        // that finishes the activity.
                        gestionClaveActivity.retryCount++;
                    }
                });
    }
}
