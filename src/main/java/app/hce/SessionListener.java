/*
 * Callbacks for terms-loading outcomes and user-account results, implemented by
 * LoginScreenPresenter.
 */
package app.hce;

public interface SessionListener {
    void onMessage(String message);

    void onAccountLoaded(UserLinkData account);

    void onCheckRequired();

    void onSuccess();

    void onFailure();
}
