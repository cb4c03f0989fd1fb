/*
 * Pairs the presenter that receives outcomes with a DeactivateAppTask built on its own HceBridge.
 */
package app.hce;

public final class OperationHolder {
    public DeactivateAppTask processor = new DeactivateAppTask(new HceBridge());
    OperationContract presenter;

    public OperationHolder(OperationContract operationContract) {
        presenter = operationContract;
    }
}
