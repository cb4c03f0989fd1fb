/*
 * Outcomes of PIN validation that ValidationCallback reports to PinPresenter.
 */
package app.hce;

public interface PinContract {
    void onSuccess();

    void onFailure(int i, String str);

    void onBlocked();

    void onSessionError();
}
