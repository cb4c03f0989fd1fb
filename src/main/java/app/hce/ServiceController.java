/*
 * Builds a SpecialPurchaseTask on a new HceBridge and keeps the ServiceResultListener passed to
 * the constructor.
 */
package app.hce;

public final class ServiceController {

    public SpecialPurchaseTask connectUseCase;
    ServiceResultListener listener;

    public ServiceController(ServiceResultListener listener) {
        this.connectUseCase = new SpecialPurchaseTask(new HceBridge());
        this.listener = listener;
    }
}
