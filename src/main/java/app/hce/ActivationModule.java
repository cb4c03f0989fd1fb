/*
 * Holds an OpenIdActiveSessionTask built on a new HceBridge, together with the activation view
 * passed in.
 */
package app.hce;

public final class ActivationModule {

    public OpenIdActiveSessionTask service;
    private ActivationViewContract view;

    public ActivationModule(ActivationViewContract view) {
        this.service = new OpenIdActiveSessionTask(new HceBridge());
        this.view = view;
    }
}
