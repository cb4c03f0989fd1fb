/*
 * Connects SelaeScreen to a SelaeRequester that reports back to this presenter. Each outcome shows
 * its state first and hides loading after it.
 */
package app.hce;

import es.lorlavan.wmb.library3.domain.models.NotificationSelae;

public final class SelaePresenterImpl implements SelaePresenter {

    private SelaeScreen screen;
    private SelaeRequester requester;

    public SelaePresenterImpl(SelaeScreen screen) {
        this.screen = screen;
        this.requester = new SelaeRequester(this);
    }

    /**
     * Shows loading before sending. Each callback calls hideLoading afterwards.
     */
    public void sendNotification(NotificationSelae notification, Boolean isLocationAvailable) {
        screen.showLoading();
        requester.sendSelae(notification, isLocationAvailable);
    }

    @Override
    public void onSuccess() {
        screen.showSuccess();
        screen.hideLoading();
    }

    @Override
    public void onError() {
        screen.showError();
        screen.hideLoading();
    }

    @Override
    public void onSessionError() {
        // A session error shows the second error state; showSessionError is not called.
        screen.showError2();
        screen.hideLoading();
    }
}
