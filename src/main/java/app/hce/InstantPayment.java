/*
 * Final subtype of MultiplePaymentOperation that adds no fields or behaviour.
 */
package app.hce;

public final class InstantPayment extends MultiplePaymentOperation {

    /**
     * Constructor.
     */
    public InstantPayment() {
        super();
    }
}
