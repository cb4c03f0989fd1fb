/*
 * Receives the outcome of CardTokenSync.syncCards, including the no-cards and token-renewal cases.
 */
package app.hce;

public interface CardSyncCallback {
    void onSuccess();
    void onError(int errorCode, String message);
    void onNoCards();
    void onSessionError();
    void onTokenRenewalNeeded();
}
