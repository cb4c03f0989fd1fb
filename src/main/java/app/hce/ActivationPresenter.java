/*
 * Acts as its own activation view: it keeps the given repository and builds an ActivationModule
 * that points back at itself.
 */
package app.hce;

public final class ActivationPresenter implements ActivationViewContract {

    public ActivationModule module;
    private ActivationRepository repository;

    public ActivationPresenter(ActivationRepository repository) {
        this.repository = repository;
        this.module = new ActivationModule(this);
    }
}
