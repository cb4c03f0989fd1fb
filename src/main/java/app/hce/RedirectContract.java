/*
 * Outcomes of the redirect request that RedirectRequester reports to RedirectPresenter.
 */
package app.hce;

public interface RedirectContract {
    void onRedirect(String str, String str2);

    void onError(int i, String str);

    void onSessionError();
}
