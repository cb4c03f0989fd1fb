/*
 * Drives StatusScreen. Each callback hides loading first and then shows one state.
 */
package app.hce;

public final class StatusPresenterImpl implements StatusPresenter {

    public StatusScreen screen;
    public StatusChecker checker;

    public StatusPresenterImpl(StatusScreen screen) {
        this.screen = screen;
        this.checker = new StatusChecker(this);
    }

    @Override
    public void onStatusText(String response) {
        screen.hideLoading();
        screen.showStatusText(response);
    }

    @Override
    public void onStatusCode(int code) {
        screen.hideLoading();
        // The code is turned into text through the general error table and shown with
        // showPositive.
        screen.showPositive(ErrorMessages.getErrorMessage(code));
    }

    @Override
    public void onUnknownStatus() {
        screen.hideLoading();
        screen.showUnknown();
    }

    @Override
    public void onStatusError() {
        screen.hideLoading();
        screen.showError();
    }

    @Override
    public void onSessionError() {
        screen.hideLoading();
        screen.showError2();
    }

    @Override
    public void onStatusPositive(int remainingAttempts) {
        screen.hideLoading();
        // The remaining-attempt count goes to showStatusCode unchanged.
        screen.showStatusCode(remainingAttempts);
    }

    @Override
    public void onStatusZero() {
        screen.hideLoading();
        // A zero status moves the screen on to its next step instead of showing a message.
        screen.navigateNext();
    }
}
