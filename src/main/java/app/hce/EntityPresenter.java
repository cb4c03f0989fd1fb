/*
 * Callbacks from EntityLoader and EntityLoaderCallback to the entity presenter.
 */
package app.hce;

public interface EntityPresenter {
    void onRetry();

    void onEntityReceived(String entity);

    void onSessionError();

    void onEntityError(String message);
}
