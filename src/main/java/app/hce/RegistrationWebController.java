/*
 * Starts device registration and turns its outcomes into WalletView actions. startRegistration
 * shows a dialog and runs the DeviceRegistrar, whose callbacks come back here. Each outcome other
 * than onSession first calls view2.onBack and then shows a title, a toast, a warning through
 * showMessage2, or showError2. onSession hands the response to the inherited loadSession. A static
 * helper clears a WebView's cache, history, saved form data and cookies.
 */
package app.hce;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * HCE
 */
public final class RegistrationWebController extends SessionLoader implements DeviceRegistrarCallback
{
    public WalletView view2;
    public DeviceRegistrar registrar;

    public RegistrationWebController(MessageView view, WalletView view2)
    {
        this.view2 = view2;
        // view is not declared in this class; it is inherited from SessionLoader.
        this.view = view;
        registrar = new DeviceRegistrar(this);
    }

    public final void startRegistration()
    {
        view2.showDialog();
        registrar.registerDevice();
    }

    public static void clearWebData(WebView webview, Context context)
    {
        try {
            webview.clearCache(true);
            webview.clearHistory();

            WebSettings settings = webview.getSettings();
            settings.setSaveFormData(false);
            settings.setSavePassword(false);

            // removeAllCookies and flush are available from Lollipop on; older devices need the
            // CookieSyncManager sequence instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().removeAllCookies(null);
                CookieManager.getInstance().flush();
            } else {
                CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
                cookieSyncMngr.startSync();
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookie();
                cookieManager.removeSessionCookie();
                cookieSyncMngr.stopSync();
                cookieSyncMngr.sync();
            }
        } catch (Exception ign) {}
    }

    @Override
    public void showMessage(String message){
        view2.onBack();
        view2.showTitle(message);
    }

    @Override
    public void showError(String message){
        view2.onBack();
        view2.showToast(message);

    }
    @Override
    public void onSession(OpenIdLoginResponse response){
        // Unlike the other outcomes, this does not call view2.onBack first.
        loadSession(response);

    }

    @Override
    public void showWarning(String message){
        view2.onBack();
        showMessage2(message);
    }

    @Override
    public void applyC2cConfig(){
        view2.onBack();
        view2.showError2();
    }

}
