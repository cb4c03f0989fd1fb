package app.hce;

/**
 * Holds the PIN-screen tasks. Their callbacks reach the presenter through the view field.
 */
public final class PinRequests {

    /** PinRequestsCallbacks interface. */
    PinRequestsCallbacks view;
    /** PendingMovementsCountTask. */
    public PendingMovementsCountTask pendingCountTask = new PendingMovementsCountTask(new HceBridge());
    /** CreateClientTask. */
    public CreateClientTask createClientTask = new CreateClientTask(new HceBridge());

    public PinRequests(PinRequestsCallbacks view) {
        this.view = view;
    }
}
