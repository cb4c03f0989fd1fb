/*
 * Pairs a logout task on a fresh HceBridge with the LinkCallback given at construction.
 */
package app.hce;

public final class LinkTask {
    public OpenIdLogoutTask client = new OpenIdLogoutTask(new HceBridge());
    LinkCallback callback;

    public LinkTask(LinkCallback callback) {
        this.callback = callback;
    }
}
