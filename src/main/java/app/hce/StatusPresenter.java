/*
 * Outcomes a status check can report to the presenter.
 */
package app.hce;

public interface StatusPresenter {
    void onUnknownStatus();

    void onStatusText(String response);

    void onStatusCode(int code);

    void onSessionError();

    void onStatusPositive(int remainingAttempts);

    void onStatusError();

    void onStatusZero();
}
