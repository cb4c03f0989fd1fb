/*
 * Handles PIN validation outcomes from ValidationCallback and drives PinView. On success it stores
 * a one-code list in shared state and moves on. On failure it hides loading and shows the
 * invalid-PIN display, a fixed unauthorised-user text or the received message.
 */
package app.hce;

import com.lorlavan.walletmb.App;
import com.rsi.ruralviawallet2.R;

import java.util.ArrayList;
import java.util.List;

public final class PinPresenter implements PinContract {
    public boolean loadPending = true;
    public PinView view;
    public ValidationHolder holder;

    public PinPresenter(PinView pinView) {
        view = pinView;
        holder = new ValidationHolder(this);
    }

    @Override // app.hce.PinContract
    public final void onSuccess() {
        List<String> arrayList = new ArrayList<>();
        arrayList.add("014");
        // Both fields end up pointing at the same new list, so a later add through one field shows
        // in the other.
        AppPreferences.getInstance().operationCodes = AppPreferences.getInstance().tokens = arrayList;
        view.navigateNext();
    }

    @Override // app.hce.PinContract
    public final void onSessionError() {
        // ValidationCallback calls this when the result still has attempts left, and here that
        // leads to the tutorial screen.
        view.showTutorial();
    }

    @Override // app.hce.PinContract
    public final void onFailure(int codError, String msgError) {
        String str;
        view.hideLoading();
        // Code 1305 shows the invalid-PIN display with no message. Code 2115 replaces the message
        // with the unauthorised-user string. Any other code shows msgError as received.
        if (codError == 1305) {
            view.showPinInvalid();
            return;
        }
        if (codError == 2115) {
            str = App.getInstance2().getApplicationContext().getString(R.string.error_usuario_no_autorizado_c2er);
        } else {
            str = msgError;
        }
        view.showError(str);
    }

    @Override // app.hce.PinContract
    public final void onBlocked() {
        view.hideLoading();
        view.showError2();
    }
}
