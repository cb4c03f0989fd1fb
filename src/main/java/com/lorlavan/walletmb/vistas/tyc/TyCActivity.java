/*
 * Shows the terms document inside a WebView through an embedded document viewer and lets the user
 * accept it before moving on. onCreate builds the viewer URL from the stored terms URL, disables
 * the continue button and starts loading. TyCWebViewClient then watches resource loads to decide
 * whether the document really appeared, and either reloads, reveals the page or shows an error
 * snackbar. The checkbox toggles the continue button, and clickContinuar sends an
 * AcceptTermsRequest through the presenter's interactor, whose task onResume creates and onPause
 * stops. The TermsView methods are the presenter's way back in, and navigateAfterAccept marks the
 * terms accepted and picks the next screen.
 */
package com.lorlavan.walletmb.vistas.tyc;

import android.content.Intent;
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
import android.widget.CheckBox;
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

import app.hce.AcceptTermsRequest;
import app.hce.AcceptTermsTask;
import app.hce.AppPreferences;
import app.hce.AppSettings;
import app.hce.ConfirmListener;
import app.hce.HceBridge;
import app.hce.IntentFactory;
import app.hce.MessageViews;
import app.hce.TermsInteractor;
import app.hce.TermsInteractorCallback;
import app.hce.TermsPresenter;
import app.hce.TermsView;

public class TyCActivity extends BaseActivity implements TermsView {

    @BindView(R.id.rl_content)
    ViewGroup rl_content;

    @BindView(R.id.layout_confirmar)
    ViewGroup layout_confirmar;

    @BindView(R.id.tv_confirmar)
    TextView tv_confirmar;

    @BindView(R.id.boton_confirmar_cancelar)
    Button boton_confirmar_cancelar;

    @BindView(R.id.boton_confirmar_aceptar)
    Button boton_confirmar_aceptar;

    @BindView(R.id.boton_continuar_tyc)
    Button boton_continuar_tyc;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;

    @BindView(R.id.layout_cargando)
    RelativeLayout layout_cargando;

    @BindView(R.id.webview_tyc)
    WebView webViewTyC;

    @BindView(R.id.checkbox_tyc)
    CheckBox checkBoxTyC;

    @BindView(R.id.tv_tyc)
    TextView tv_tyc;

    /**
     * Set by onLoadResource once any resource other than the viewer URL itself loads;
     * onPageFinished uses it to tell a page that showed the document from one that came back
     * empty.
     */
    private boolean externalContentLoaded = false;
    /**
     * Counts automatic reloads in onPageFinished; once it reaches 15 with no external content, the
     * generic error snackbar is shown instead.
     */
    private int reloadCount = 0;

    String termsUrl;

    /**
     * Counts taps on the HTTP error snackbar's action. Starting at 1, taps made while it is 1, 2
     * or 3 reload the document (three reloads in all); once it exceeds 3 the label becomes the
     * back text and the next tap finishes the activity.
     */
    int retryCount = 1;

    /**
     * True when the activity was started with extras; navigateAfterAccept then opens the account
     * list instead of the main screen.
     */
    private boolean hasIntentExtras = false;

    private TermsPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tyc);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }


        boton_flecha_atras.setVisibility(View.VISIBLE);

        if (getIntent().getExtras() != null) {
            hasIntentExtras = true;
        }

        // String.valueOf turns a null preference into the text "null". The document URL is
        // encoded so it is passed as a single query parameter value.
        termsUrl = "https://docs.google.com/gview?embedded=true&url=".concat(Uri.encode(String.valueOf(AppPreferences.getInstance().termsUrl)));

        // Picks the intro text: the updated-terms message when the preference flags a new terms
        // version, otherwise the first-launch message.
        if (tv_tyc != null && AppPreferences.getInstance().moduleNewVersionTcs) {
            tv_tyc.setText(getString(R.string.activity_tyc_texto_actualizados));
        } else {
            tv_tyc.setText(getString(R.string.activity_tyc_texto_primer_inicio));
        }

        // The continue button starts disabled, and only checkBoxClicked makes it clickable again.
        boton_continuar_tyc.setBackground(App.getInstance().getResources().getDrawable(R.drawable.button_disabled));
        boton_continuar_tyc.setClickable(false);

        // The loading overlay stays up until onPageFinished or the HTTP error path decides the
        // outcome.
        MessageViews.show(layout_cargando);

        webViewTyC.setWebViewClient(new TyCWebViewClient());
        // JavaScript is needed both by the viewer page and by the toolbar-removal script injected
        // in onPageFinished.
        webViewTyC.getSettings().setJavaScriptEnabled(true);
        webViewTyC.getSettings().setDomStorageEnabled(true);
        webViewTyC.getSettings().setBuiltInZoomControls(true);
        webViewTyC.getSettings().setDisplayZoomControls(false);

        // Touch starts enabled; disableWebTouch is applied only while an error snackbar is on
        // screen.
        enableWebTouch(webViewTyC);

        webViewTyC.loadUrl(termsUrl);
    }

    /**
     * Calls the superclass directly, so the toolbar arrow leaves the screen even when the WebView
     * has history, unlike the system back key.
     */
    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The presenter is created only once, but its interactor gets a fresh AcceptTermsTask on
        // every resume, which pairs with onPause stopping the previous task's callback.
        if (this.presenter == null) {
            this.presenter = new TermsPresenter(this);
        }

        this.presenter.interactor.acceptTermsTask = new AcceptTermsTask(new HceBridge());

    }

    /**
     * Back first steps through the WebView's own history, for example after following a link
     * inside the document, and leaves the activity only when there is nothing left to go back to.
     */
    @Override
    public void onBackPressed() {
        if (webViewTyC.canGoBack()) {
            webViewTyC.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the callback of the task that onResume installed; the next onResume replaces that
        // task.
        this.presenter.interactor.acceptTermsTask.stopCallback();
    }

    @OnClick(R.id.boton_continuar_tyc)
    public void clickContinuar(View view) {

        // Only a ticked checkbox lets the request run: the loading overlay is shown through the
        // presenter's view, and the task gets a request carrying the current language plus a
        // TermsInteractorCallback built on the interactor. When unticked, an error is set on the
        // checkbox, which checkBoxClicked later clears.
        if (checkBoxTyC.isChecked()) {
            TermsPresenter presenter = this.presenter;
            presenter.view.showLoading();
            TermsInteractor interactor = presenter.interactor;
            AcceptTermsRequest request = new AcceptTermsRequest();
            request.setLocale(AppPreferences.getInstance().getIdioma());
            interactor.acceptTermsTask.execute(request, new TermsInteractorCallback(interactor));
        } else {
            checkBoxTyC.setError(getString(R.string.error_aceptar_tyc));
        }
    }


    //Metodos de la interfaz
    @Override
    public final void navigateAfterAccept() {
        // Acceptance is recorded first, so it is stored whichever screen follows.
        AppPreferences.getInstance().moduleTcsAceptado = true;

        Intent intent;

        // With the welcome flow on and the first-init flag still true (true is also the default
        // when the key is absent), the welcome screen clears the task and the method returns
        // early.
        if (AppSettings.welcomeFlowEnabled) {
            AppPreferences preferences = AppPreferences.getInstance();
            if (AppPreferences.preferences.getBoolean(preferences.firstInitKey, true)) {
                new IntentFactory();
                intent = IntentFactory.bienvenidaIntent(this);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                return;
            }
        }

        // Otherwise, when started with extras, the account list opens on top of the current stack;
        // without extras the main screen opens with flags that clear the task.
        if (hasIntentExtras) {
            new IntentFactory();
            intent = IntentFactory.listaCuentasIntent(this);
        } else {
            new IntentFactory();
            intent = IntentFactory.mainIntent(this);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
        finish();
    }


    /**
     * The snackbar's action listener is empty, so tapping it runs no extra code.
     */
    @Override
    public final void showErrorMessage(String errorMessage) {
        // -2: indefinite duration
        MessageViews.showSnackbar(this.rl_content, -2, errorMessage, getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public final void onClick(View v) {

            }
        });
    }

    @Override
    public final void showSessionError() {
        // The action starts the splash screen from whichever activity App reports as current; this
        // activity itself is not finished here.
        MessageViews.showSnackbar(this.rl_content, -2, getString(R.string.error_sesion), getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                new IntentFactory();
                startActivity(IntentFactory.splashIntent(App.getInstance().currentActivity));
            }
        });
    }

    @Override
    public final void showLoading() {
        MessageViews.show(this.layout_cargando);
    }

    @Override
    public final void hideLoading() {
        MessageViews.hide(this.layout_cargando);
    }

    @OnClick(R.id.checkbox_tyc)
    public void checkBoxClicked() {
        // Keeps the continue button's drawable and clickability in step with the checkbox, and
        // clears any error that clickContinuar left on it.
        if (checkBoxTyC.isChecked()) {
            boton_continuar_tyc.setBackground(App.getInstance().getResources().getDrawable(R.drawable.button_enabled));
            boton_continuar_tyc.setClickable(true);
        } else {
            boton_continuar_tyc.setBackground(App.getInstance().getResources().getDrawable(R.drawable.button_disabled));
            boton_continuar_tyc.setClickable(false);
        }
        checkBoxTyC.setError(null);
    }

    /**
     * A listener that returns true consumes every touch, so the WebView can't be scrolled or
     * zoomed while an error snackbar is up.
     */
    final void disableWebTouch(WebView webView) {
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Returning false hands touches on to the WebView's normal handling; installing it also
     * replaces any blocking listener set by disableWebTouch.
     */
    final void enableWebTouch(WebView webView) {
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    /**
     * Drives the loading outcome: tracks loaded resources, reloads automatically, hands mail and
     * store links to other apps, and reacts to HTTP errors on the viewer URL.
     */
    final class TyCWebViewClient extends WebViewClient {

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returns true, so the WebView stays where it is, only for mailto links (passed to the
            // email helper) and store links. Store links are recognised by the market scheme or a
            // store host, and their id query parameter goes to openApp; a store link ending in
            // ?id=com.example.app opens that id. Any other URL loads in the WebView.
            boolean result = false;

            Uri uri = Uri.parse(url);

            if (url.startsWith("mailto:")) {
                IntentFactory.sendEmail(url);
                result = true;
            } else {
                String scheme = uri.getScheme();
                String host = uri.getHost();

                if ((scheme != null && scheme.equals("market")) ||
                        (host != null && (host.equals("market.android.com") || host.equals("play.google.com")))) {
                    IntentFactory.openApp(uri.getQueryParameter("id"));
                    result = true;
                }
            }

            return result;
        }

        @Override
        public final void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            // The flag is never reset, so once content has arrived it stays true across later
            // reloads.
            if (!url.equals(termsUrl)) {
                externalContentLoaded = true;
            }
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Remove the document viewer's toolbar
            webViewTyC.loadUrl("javascript:(function() { document.querySelector('[role=\"toolbar\"]').remove();})()");

            // The viewer sometimes finishes without loading the document; reload up to 15 times
            if (externalContentLoaded == false && reloadCount < 15) {
                // Each reload leads to another onPageFinished, so this loop runs until content
                // arrives or the count hits 15. With reloadCount at 14, one more reload makes it
                // 15, and the next finish without content falls through to the error branch.
                enableWebTouch(webViewTyC);

                webViewTyC.loadUrl(termsUrl);
                reloadCount++;

            } else if (externalContentLoaded == true) {
                // Content arrived: hide the overlay, allow touches and make the page visible.
                MessageViews.hide(layout_cargando);
                enableWebTouch(webViewTyC);
                webViewTyC.setVisibility(View.VISIBLE);

            } else {
                // The reloads ran out with no content: hide the overlay, block touches, and offer
                // an action that opens the fingerprint-login screen with a cleared task and
                // finishes this one.
                MessageViews.hide(layout_cargando);

                disableWebTouch(webViewTyC);
                MessageViews.showSnackbar(rl_content, -2, getString(R.string.error_generico), getString(R.string.aceptar),
                        new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                new IntentFactory();
                                Intent intent = IntentFactory.loginHuellaIntent(TyCActivity.this);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                finish();
                            }
                        });
            }
        }

        @Override
        public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public final void onReceivedSslError(WebView view, final SslErrorHandler sslHandler, SslError error) {
            super.onReceivedSslError(view, sslHandler, error);
        }

        @Override
        public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);

            // Reacts only to errors on the viewer URL itself. On API 21 and later, 401 and 403
            // responses are ignored; below 21 any status counts.
            if (request.getUrl().toString().equalsIgnoreCase(termsUrl)
                    && ((Build.VERSION.SDK_INT < 21)
                    || (errorResponse.getStatusCode() != 401
                    && errorResponse.getStatusCode() != 403))) {
                // Touches stay blocked until the user taps the snackbar action, which turns them
                // back on.
                disableWebTouch(webViewTyC);
                final TyCActivity activity = TyCActivity.this;

                String reloadLabel = activity.getString(R.string.dialog_reintentar);

                if (activity.retryCount > 3) {
                    reloadLabel = activity.getString(R.string.dialog_volver);
                }

                MessageViews.showSnackbar(activity.rl_content, -2, activity.getString(R.string.error_cargar_contenido_webview),
                        reloadLabel, new View.OnClickListener() {

                    @Override
                    public final void onClick(View view) {
                        activity.enableWebTouch(webViewTyC);
                        if (activity.retryCount > 3) {
                            activity.finish();
                        } else {
                            webViewTyC.loadUrl(activity.termsUrl);
                        }
                        // Incremented after every tap, including the tap that finishes the
                        // activity.
                        activity.retryCount++;
                    }
                });
            }
        }
    }


}
