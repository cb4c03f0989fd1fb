/*
 * Connects EntityScreen to an EntityLoader that reports back to this presenter. onRetry reruns the
 * load. A received entity or an error is shown first and loading is hidden after it.
 */
package app.hce;

public final class EntityPresenterImpl implements EntityPresenter {

    public EntityScreen screen;
    public EntityLoader loader;

    public EntityPresenterImpl(EntityScreen screen) {
        this.screen = screen;
        this.loader = new EntityLoader(this);
    }

    @Override
    public void onRetry() {
        retry();
    }

    /**
     * Updates the screen first and then starts the load. EntityLoaderCallback also lands here
     * through onRetry.
     */
    public void retry() {
        screen.showLoading();
        loader.loadEntity();
    }

    @Override
    public void onEntityReceived(String entity) {
        screen.showEntity(entity);
        screen.hideLoading();
    }

    @Override
    public void onEntityError(String message) {
        screen.showError(message);
        screen.hideLoading();
    }

    @Override
    public void onSessionError() {
        // Unlike the other two outcomes, a session error leaves the loading indicator as it is.
        screen.showSessionError();
    }
}
