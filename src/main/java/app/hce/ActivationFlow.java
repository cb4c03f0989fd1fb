/*
 * Holds the HCE initialize and delete tasks, each on its own HceBridge, plus the listener that the
 * activation callbacks report to.
 */
package app.hce;

public final class ActivationFlow {
    public InitializeHceTask lockService;
    public DeleteHceTask unlockService;
    ActivationListener listener;
    public ActivationFlow(final ActivationListener listener) {
        this.lockService = new InitializeHceTask(new HceBridge());
        this.unlockService = new DeleteHceTask(new HceBridge());
        this.listener = listener;
    }
}
