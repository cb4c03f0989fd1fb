/*
 * Pairs a client-update task, built on a fresh HceBridge, with the AccountCallback given at
 * construction.
 */
package app.hce;

public final class AccountTask {
    public ClientUpdateTask client = new ClientUpdateTask(new HceBridge());
    AccountCallback callback;

    public AccountTask(AccountCallback callback) {
        this.callback = callback;
    }
}
