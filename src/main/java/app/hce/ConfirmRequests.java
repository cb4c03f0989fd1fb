package app.hce;

/**
 * Holds the confirm-screen tasks. Their callbacks reach the presenter through the view field.
 */
public final class ConfirmRequests {

    /** ConfirmView interface. */
    ConfirmView view;
    /** MoneyRequestAcceptTask. */
    public MoneyRequestAcceptTask moneyRequestAcceptTask = new MoneyRequestAcceptTask(new HceBridge());
    /** OtpTask. */
    public OtpTask otpTask = new OtpTask(new HceBridge());
    /** OtpC2cTask. */
    public OtpC2cTask otpC2cTask = new OtpC2cTask(new HceBridge());

    public ConfirmRequests(ConfirmView view) {
        this.view = view;
    }
}
