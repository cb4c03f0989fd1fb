/*
 * Follows the block request, the first step of CardLockManager's chain: success moves the chain to
 * its settings step through continueFlow, while errors and session errors end it through the
 * manager's CardCallback.
 */
package app.hce;

final class LockRequestCallback implements HceContracts.HceErrorCallback {
    final int cardId;
    final CardLockManager manager;
    LockRequestCallback(final CardLockManager presenter, int cardId) {
        this.manager = presenter;
        this.cardId = cardId;
    }

    @Override
    public final void onError(int i, String message) {
        // Chain errors use showRequestError, which leaves the screen.
        this.manager.callback.showRequestError(ErrorMessages.getC2cErrorMessage(i));
    }

    @Override
    public void onSessionError() {
        this.manager.callback.onSessionError();
    }

    @Override
    public void onResult(Object obj) {
        this.manager.continueFlow(CardLockManager.ActionType.SETTINGS, this.cardId);
    }
}
