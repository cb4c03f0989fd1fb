package app.hce;

/**
 * Holds the PIN-screen tasks. Their callbacks reach the presenter through the view field.
 */
public final class PinRequests {

    /** PinView2 interface. */
    PinView2 view;
    /** PendingMovementsCountTask. */
    public PendingMovementsCountTask pendingCountTask = new PendingMovementsCountTask(new HceBridge());
    /** CreateClientTask. */
    public CreateClientTask createClientTask = new CreateClientTask(new HceBridge());

    public PinRequests(PinView2 view) {
        this.view = view;
    }
}
