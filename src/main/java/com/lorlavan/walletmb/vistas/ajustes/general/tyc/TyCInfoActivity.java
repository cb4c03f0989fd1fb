/*
 * Shows the terms and conditions in a WebView through an embedded online document viewer and lets
 * the user save them as a PDF. onCreate builds the viewer URL from the terms address in
 * AppPreferences and starts the load. The inner client reloads until a resource other than the
 * viewer page arrives, and after 15 reloads it gives up with an error snackbar that closes the
 * screen. Touches are blocked while an error snackbar is shown and restored before each reload.
 * The download button checks the storage write permission, requests it if missing, and repeats
 * itself from onRequestPermissionsResult once the permission is granted.
 */
package com.lorlavan.walletmb.vistas.ajustes.general.tyc;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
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

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.AppPreferences;
import app.hce.ConfirmListener;
import app.hce.IntentFactory;
import app.hce.MessageViews;
import app.hce.PdfDownloadTask;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class TyCInfoActivity extends BaseActivity {
    @BindView(R.id.activity_ty_cinfo)
    ViewGroup activity_ty_cinfo;
    @BindView(R.id.boton_confirmar_aceptar)
    Button boton_confirmar_aceptar;
    @BindView(R.id.boton_confirmar_cancelar)
    Button boton_confirmar_cancelar;
    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;
    /**
     * Compared exactly in onLoadResource and case-insensitively in onReceivedHttpError.
     */
    String pageUrl;
    @BindView(R.id.layout_cargando)
    public RelativeLayout layout_cargando;
    @BindView(R.id.layout_confirmar)
    ViewGroup layout_confirmar;
    @BindView(R.id.rl_descargar_tyc)
    RelativeLayout rl_descargar_tyc;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_confirmar)
    TextView tv_confirmar;
    @BindView(R.id.webview_tyc)
    WebView webViewTyC;

    // Set once the viewer loads a resource other than the page itself
    private boolean contentLoaded = false;

    // Number of reloads done while the viewer shows no content
    private int reloadCount = 0;

    /**
     * Holds the same value as the literal request code used when asking for and receiving the
     * storage permission.
     */
    private final int permissionRequestCode = 1000;
    /**
     * Starts at 1; each snackbar button press increments it, and from 4 on the button closes the
     * screen instead of retrying.
     */
    int retryCount = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tyc_info);
        ButterKnife.bind(this);
        setSupportActionBar(this.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        this.boton_flecha_atras.setVisibility(View.VISIBLE);
        // The terms address is URL-encoded so its own query characters stay inside the viewer's
        // url parameter; String.valueOf turns a null address into the text "null" rather than
        // throwing.
        this.pageUrl = "https://docs.google.com/gview?embedded=true&url=".concat(Uri.encode(String.valueOf(AppPreferences.getInstance().termsUrl)));
        MessageViews.show(this.layout_cargando);
        this.webViewTyC.setWebViewClient(new TyCWebViewClient());
        this.webViewTyC.getSettings().setJavaScriptEnabled(true);
        this.webViewTyC.getSettings().setDomStorageEnabled(true);
        this.webViewTyC.getSettings().setBuiltInZoomControls(true);
        this.webViewTyC.getSettings().setDisplayZoomControls(false);
        setTouchPassthrough(this.webViewTyC);
        this.webViewTyC.loadUrl(this.pageUrl);
    }

    /**
     * Back first steps through the WebView's own history and only leaves the activity when there
     * is none.
     */
    @Override
    public void onBackPressed() {
        if (this.webViewTyC.canGoBack()) {
            this.webViewTyC.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.boton_flecha_atras})
    public void botonAtrasPulsado() {
        onBackPressed();
    }

    /**
     * A listener returning true consumes every touch, freezing the page beneath an error snackbar.
     */
    final void setTouchBlocked(WebView webView) {
        webView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @OnClick({R.id.rl_descargar_tyc})
    public void descargarPdf() {
        // With the permission held, the overlay is shown and the download runs; otherwise the
        // permission is requested with code 1000 and the answer arrives in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(App.getInstance2().getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PERMISSION_GRANTED) {
            MessageViews.show(this.layout_cargando);
            PdfDownloadTask downloadTask = new PdfDownloadTask();
            downloadTask.anchorView = this.activity_ty_cinfo;
            downloadTask.activity = App.getInstance2().currentActivity;
            // Spaces in the app name become underscores, so an app called "My Wallet" yields
            // "/My_Wallet_TyC_" followed by the current time in milliseconds and ".pdf".
            downloadTask.fileName = "/" + downloadTask.activity.getString(es.lorlavan.volley.ssl.R.string.app_name).replace(" ", "_") + "_TyC_" + System.currentTimeMillis() + ".pdf";
            downloadTask.execute(new String[0]);
        } else if (ContextCompat.checkSelfPermission(App.getInstance2().getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a grant for code 1000 retries the download; a denial or an empty result leaves the
        // screen unchanged.
        if (requestCode == 1000 && grantResults != null && grantResults.length > 0 && grantResults[0] == PERMISSION_GRANTED) {
            descargarPdf();
        }
    }

    final void setTouchPassthrough(WebView webView) {
        webView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    final class TyCWebViewClient extends WebViewClient {
        TyCWebViewClient() {
        }

        /**
         * Mail links and store links are handed to IntentFactory; everything else stays in this
         * WebView.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri ur = Uri.parse(url);
            if (url.startsWith("mailto:")) {
                IntentFactory.sendEmail(url);
                return true;
            } else {
                String scheme = ur.getScheme();
                String host = ur.getHost();
                if ((scheme == null || !scheme.equals("market")) && (host == null || !(host.equals("market.android.com") || host.equals("play.google.com")))) {
                    return false;
                }
                String idParam = ur.getQueryParameter("id");
                IntentFactory.openApp(idParam);
                return true;
            }
        }

        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            // Any resource other than the viewer page itself marks content as arriving.
            if (!url.equals(TyCInfoActivity.this.pageUrl)) {
                TyCInfoActivity.this.contentLoaded = true;
            }
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Removes the document viewer's toolbar
            TyCInfoActivity.this.webViewTyC.loadUrl("javascript:(function() { document.querySelector('[role=\"toolbar\"]').remove();})()");
            // There are three outcomes. No content and fewer than 15 reloads means reload again
            // and count it. Content means show the WebView and hide the overlay. No content after
            // 15 reloads means block touches and show an error whose button closes the screen.
            if (!(TyCInfoActivity.this.contentLoaded || TyCInfoActivity.this.reloadCount >= 15)) {
                TyCInfoActivity.this.setTouchPassthrough(TyCInfoActivity.this.webViewTyC);
                TyCInfoActivity.this.webViewTyC.loadUrl(TyCInfoActivity.this.pageUrl);
                // Example: each empty finish adds one, so after fifteen the count is 15 and the
                // sixteenth empty finish takes the error branch.
                TyCInfoActivity.this.reloadCount = TyCInfoActivity.this.reloadCount + 1;
            } else if (TyCInfoActivity.this.contentLoaded) {
                TyCInfoActivity.this.setTouchPassthrough(TyCInfoActivity.this.webViewTyC);
                MessageViews.hide(TyCInfoActivity.this.layout_cargando);
                TyCInfoActivity.this.webViewTyC.setVisibility(View.VISIBLE);
            } else {
                TyCInfoActivity.this.setTouchBlocked(TyCInfoActivity.this.webViewTyC);
                MessageViews.hide(TyCInfoActivity.this.layout_cargando);
                MessageViews.showSnackbar(TyCInfoActivity.this.activity_ty_cinfo, -2, TyCInfoActivity.this.getString(R.string.error_generico), TyCInfoActivity.this.getString(R.string.aceptar), new View.OnClickListener() {
                    public void onClick(View v) {
                        TyCInfoActivity.this.finish();
                    }
                });
            }
        }

        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // Both dialog buttons cancel the handler, so the page with the certificate error is
            // not loaded whichever one the user picks.
            MessageViews.showConfirmDialog(layout_confirmar, tv_confirmar, boton_confirmar_aceptar, boton_confirmar_cancelar, TyCInfoActivity.this.getString(R.string.error_certificado_webview),
                    new ConfirmListener() {
                        public void onCancel() {
                            handler.cancel();
                        }

                        @Override
                        public void onConfirm() {
                            handler.cancel();

                        }
                    });
        }

        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse ers) {
            super.onReceivedHttpError(view, request, ers);
            // Only an error on the viewer page itself, compared ignoring case, is handled;
            // failures of its resources are ignored.
            if(request.getUrl().toString().equalsIgnoreCase((TyCInfoActivity.this.pageUrl))) {
                // 401 and 403 responses on the viewer page produce no snackbar and leave touches
                // as they are.
                if(Build.VERSION.SDK_INT >= 21 && (ers.getStatusCode() == 401 || ers.getStatusCode() == 403)) {
                    return;
                }

                setTouchBlocked(TyCInfoActivity.this.webViewTyC);

                // The label is chosen when the snackbar appears: retry while retryCount is 1 to 3,
                // back from 4 on.
                String btStrName = getString(R.string.dialog_reintentar);
                if (retryCount > 3) {
                    btStrName = getString(R.string.dialog_volver);
                }

                MessageViews.showSnackbar(
                        activity_ty_cinfo,
                        -2,
                        getString(R.string.error_cargar_contenido_webview),
                        btStrName,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Touches are restored before either reloading or finishing, and
                                // retryCount rises in both cases.
                                setTouchPassthrough(webViewTyC);
                                if (retryCount > 3) {
                                    finish();
                                } else {
                                    webViewTyC.loadUrl(pageUrl);
                                }
                                retryCount++;
                            }
                        }
                );

            }
        }
    }
}
