package app.hce;

/**
 * Reports through ViewHost: results go to host.view, and expired sessions go to
 * host.refresh.
 */
public final class ActivationRequests {

    /** Client activation request. */
    public ClientPortabilityTask clientPortabilityTask = new ClientPortabilityTask(new HceBridge());
    /** Pending movements count request. */
    public PendingMovementsCountTask pendingCountTask = new PendingMovementsCountTask(new HceBridge());

    /** View callback sink. */
    ViewHost host;

    public ActivationRequests(ViewHost host) {
        this.host = host;
    }
}
