/*
 * Pairs the PIN presenter with a ServiceKeyTask built on its own HceBridge.
 */
package app.hce;

public final class ValidationHolder {
    public ServiceKeyTask task = new ServiceKeyTask(new HceBridge());
    PinContract presenter;

    public ValidationHolder(PinContract pinContract) {
        presenter = pinContract;
    }

    /**
     * Replaces the task with a new one on a new HceBridge, so callers must read the task field
     * again afterwards.
     */
    public final void reset() {
        task = new ServiceKeyTask(new HceBridge());
    }
}
