/*
 * Starts a redirect request and turns its outcomes into RedirectView calls. A redirect URI is
 * opened together with the operation type it was requested for. Errors and session errors both
 * call the view's onSessionError before showing their text.
 */
package app.hce;

import com.lorlavan.walletmb.App;
import com.rsi.ruralviawallet2.R;

public final class RedirectPresenter implements RedirectContract {
    public RedirectRequester requester;
    private RedirectView view;

    public RedirectPresenter(RedirectView redirectView) {
        this.view = redirectView;
        this.requester = new RedirectRequester(this);
    }

    public final void start(String str) {
        view.hideLoading();
        requester.requestRedirect(str);
    }

    @Override // app.hce.RedirectContract
    public final void onRedirect(String str, String str2) {
        view.openRedirect(str, str2);
    }

    @Override // app.hce.RedirectContract
    public final void onError(int code, String message) {
        // Code 2115 is replaced by the unauthorised-user string. Other codes keep the text
        // RedirectRequester already built from the code.
        String string = code == 2115
            ? App.getInstance2().getApplicationContext().getString(R.string.error_usuario_no_autorizado_c2er)
            : message;
        view.onSessionError();
        view.showError(string);
    }

    @Override // app.hce.RedirectContract
    public final void onSessionError() {
        view.onSessionError();
        view.showError2();
    }
}
