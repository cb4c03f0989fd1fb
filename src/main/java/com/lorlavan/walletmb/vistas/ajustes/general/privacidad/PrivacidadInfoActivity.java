/*
 * Shows the privacy policy in a WebView through an embedded online document viewer, with a loading
 * overlay kept up until the viewer produces content. onCreate configures the WebView and starts
 * the first load. The inner client sets contentLoaded from onLoadResource and, in onPageFinished,
 * reloads the same viewer URL until content appears or 15 reloads have been made. Main-frame HTTP
 * errors freeze touches and show a snackbar whose retry button becomes a close action after three
 * retries.
 */
package com.lorlavan.walletmb.vistas.ajustes.general.privacidad;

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
import app.hce.MessageViews;

public class PrivacidadInfoActivity extends BaseActivity {

    @BindView(R.id.activity_privacidad_info) RelativeLayout activity_privacidad_info;
    @BindView(R.id.layout_cargando) RelativeLayout layout_cargando;
    @BindView(R.id.tv_confirmar) TextView tv_confirmar;
    @BindView(R.id.boton_confirmar_cancelar) Button boton_confirmar_cancelar;
    @BindView(R.id.layout_confirmar) ViewGroup layout_confirmar;
    @BindView(R.id.boton_confirmar_aceptar) Button boton_confirmar_aceptar;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.boton_flecha_atras) ImageView boton_flecha_atras;
    @BindView(R.id.webview_privacidad) WebView webview_privacidad;

    /**
     * Viewer URL built in onCreate; onLoadResource compares every loaded resource against it by
     * exact string equality.
     */
    String pageUrl;
    // Set once the viewer loads a resource other than the page itself
    private boolean contentLoaded = false;
    /**
     * Reloads made so far while the viewer showed nothing; onPageFinished stops reloading once
     * this reaches 15.
     */
    private int reloadCount = 0;
    /**
     * Starts at 1 and grows with each snackbar button press, so the button offers retry for the
     * first three errors and closes the screen from the fourth.
     */
    int retryCount = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacidad_info);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        boton_flecha_atras.setVisibility(View.VISIBLE);

        // The policy address from resources is appended as is, without URL encoding, to the
        // viewer's embedded-mode URL.
        pageUrl = "https://docs.google.com/gview?embedded=true&url=" + getString(R.string.ajustes_privacidad_url);
        MessageViews.show(layout_cargando);

        webview_privacidad.setWebViewClient(new PrivacidadWebViewClient());
        // JavaScript is needed by the toolbar-removal script run in onPageFinished.
        webview_privacidad.getSettings().setJavaScriptEnabled(true);
        webview_privacidad.getSettings().setBuiltInZoomControls(true);
        webview_privacidad.getSettings().setDisplayZoomControls(false);
        setTouchPassthrough(webview_privacidad);
        webview_privacidad.loadUrl(pageUrl);
    }

    @OnClick(R.id.boton_flecha_atras) public void botonAtrasPulsado() { onBackPressed(); }

    final class PrivacidadWebViewClient extends WebViewClient {

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            // Any URL other than the viewer page itself, such as its scripts or images, counts as
            // proof that content is arriving.
            if (!url.equals(pageUrl)) {
                contentLoaded = true;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Removes the document viewer's toolbar
            webview_privacidad.loadUrl("javascript:(function() { document.querySelector('[role=\"toolbar\"]').remove();})()");
            // Example: three empty finishes give reloadCount 3; once a resource sets
            // contentLoaded, the next finish hides the overlay. If none ever arrives, the finish
            // after the 15th reload hides it over an empty viewer.
            if (!contentLoaded && reloadCount < 15) {
                reloadCount++;
                // Clears any touch block left by onReceivedHttpError before loading again.
                setTouchPassthrough(webview_privacidad);
                webview_privacidad.loadUrl(pageUrl);
            } else {
                MessageViews.hide(layout_cargando);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false keeps every navigation inside this WebView.
            return false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // Both dialog buttons cancel the handler, so the page with the certificate error is
            // not loaded whichever one the user picks.
            MessageViews.showConfirmDialog(
                layout_confirmar,
                tv_confirmar,
                boton_confirmar_aceptar,
                boton_confirmar_cancelar,
                getString(R.string.error_certificado_webview),
                new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        handler.cancel();
                    }
                    @Override
                    public void onCancel() {
                        handler.cancel();
                    }
                });
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse error) {
            super.onReceivedHttpError(view, request, error);
            // Errors on sub-resources are ignored; only a failed main page shows the snackbar.
            if (!request.isForMainFrame()) {
                return;
            }
            // Consuming every touch event keeps the user from interacting with the failed page
            // while the snackbar is up.
            webview_privacidad.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });

            final String tmpString = getString(R.string.dialog_reintentar);
            // The label is fixed when the snackbar appears: with retryCount 1 to 3 it reads retry,
            // and from 4 on it reads back.
            final String btStrName = (retryCount > 3) ? getString(R.string.dialog_volver) : tmpString;

            MessageViews.showSnackbar(
                activity_privacidad_info,
                -2,
                getString(R.string.error_cargar_contenido_webview),
                btStrName,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setTouchPassthrough(webview_privacidad);
                        // Trace: three retry presses raise retryCount to 4, so the button of the
                        // next error closes the activity instead of reloading.
                        if (retryCount > 3) {
                            finish();
                        } else {
                            webview_privacidad.loadUrl(pageUrl);
                        }
                        retryCount++;
                    }
                }
            );
        }
    }

    /**
     * A listener returning false lets the WebView handle touches normally, undoing the blocking
     * listener installed on HTTP errors.
     */
    final void setTouchPassthrough(WebView webView) {
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

}
