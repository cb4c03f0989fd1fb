package app.hce;

/**
 * Adds no state; everything comes from MultiplePaymentOperation and above.
 */
public final class ScheduledPayment extends MultiplePaymentOperation {

    /**
     * Constructor.
     */
    public ScheduledPayment() {
        super();
    }
}
