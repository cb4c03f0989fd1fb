package app.hce;

/**
 * Holds the account-screen tasks. Their callbacks reach the presenter through the view field.
 */
public final class AccountRequests {

    /** AccountRequestsCallbacks interface. */
    AccountRequestsCallbacks view;
    /** CreateClientTask. */
    public CreateClientTask createClientTask = new CreateClientTask(new HceBridge());
    /** OtpTask. */
    public OtpTask otpTask = new OtpTask(new HceBridge());
    /** PendingMovementsCountTask. */
    public PendingMovementsCountTask pendingCountTask = new PendingMovementsCountTask(new HceBridge());

    public AccountRequests(AccountRequestsCallbacks view) {
        this.view = view;
    }
}
