/*
 * Screen operations that RedirectPresenter drives, including opening a redirect URI with its
 * operation type.
 */
package app.hce;

public interface RedirectView {
    void hideLoading();

    void openRedirect(String str, String str2);

    void showError(String str);

    void onSessionError();

    void showError2();
}
