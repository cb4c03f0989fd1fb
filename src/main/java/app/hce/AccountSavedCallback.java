/*
 * Single-method contract for receiving the id of a saved account.
 */
package app.hce;

public interface AccountSavedCallback {
    void onAccountSaved(int id);
}
