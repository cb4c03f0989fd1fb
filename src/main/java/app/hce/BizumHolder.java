/*
 * Pairs the contract that receives outcomes with a RemoveClientTask built on its own HceBridge.
 */
package app.hce;

public final class BizumHolder {

    BizumContract view;

    public RemoveClientTask removeClientTask = new RemoveClientTask(new HceBridge());

    BizumHolder(BizumContract bizumContract) {
        view = bizumContract;
    }
}
