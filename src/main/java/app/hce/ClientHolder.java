/*
 * Holds a logout task and an event sink; resetClient replaces the task with a new one on a fresh
 * HceBridge.
 */
package app.hce;

public final class ClientHolder {
    public OpenIdLogoutTask client = new OpenIdLogoutTask(new HceBridge());
    CardEventSink callback;

    public ClientHolder(CardEventSink cardEventSink) {
        this.callback = cardEventSink;
    }

    public final void resetClient() {
        this.client = new OpenIdLogoutTask(new HceBridge());
    }
}
