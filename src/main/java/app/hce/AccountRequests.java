package app.hce;

/**
 * Holds the account-screen tasks. Their callbacks reach the presenter through the view field.
 */
public final class AccountRequests {

    /** AccountView2 interface. */
    AccountView2 view;
    /** CreateClientTask. */
    public CreateClientTask createClientTask = new CreateClientTask(new HceBridge());
    /** OtpTask. */
    public OtpTask otpTask = new OtpTask(new HceBridge());
    /** PendingMovementsCountTask. */
    public PendingMovementsCountTask pendingCountTask = new PendingMovementsCountTask(new HceBridge());

    public AccountRequests(AccountView2 view) {
        this.view = view;
    }
}
