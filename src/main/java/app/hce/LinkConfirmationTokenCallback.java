package app.hce;

import android.os.Build;

import com.lorlavan.walletmb.App;
import com.rsi.ruralviawallet2.R;

/**
 * With the FCM token, registers this device (as the home screen does) and then moves on to the
 * linking OTP. Errors go to the confirmation view; completion without a result is a session error.
 */
public final class LinkConfirmationTokenCallback implements TokenCallback {
    final LinkConfirmationInteractor interactor;

    public LinkConfirmationTokenCallback(LinkConfirmationInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onTokenReceived(String token) {
        final ConfirmacionView view = interactor.presenter.view;
        ServiceFactory.INSTANCE.registerDevice()
                .registerDevice("00198", "4.1.6", Build.MANUFACTURER,
                Build.MODEL, "Android",
                Build.VERSION.RELEASE, token,
                new EmptyResultListener() {

                    @Override
                    public void onConfirmed() {
                        view.hideLoading();
                        view.navigateToNext();
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                        view.showError2();
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        view.hideLoading();
                        view.handleError(errorCode, ErrorMessages.getC2cErrorMessage(errorCode));
                    }
                }
        );
    }

    @Override
    public void onTokenError() {
        ConfirmacionView view = interactor.presenter.view;
        view.hideLoading();
        view.showErrorDialog(App.getInstance().getString(R.string.error_generico));
    }
}
