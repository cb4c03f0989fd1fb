/*
 * Callbacks for a card-activation screen, including a redirect that carries two strings.
 */
package app.hce;

public interface CardActivationContract {
    void onSuccess();

    void onRedirect(String str, String str2);

    void hideLoading();

    void onLoadFinished();
}
