/*
 * Single callback that reports the id of the account the user selected.
 */
package app.hce;

public interface PinCallback {
    void onAccountSelected(int accountId);
}
