/*
 * Maps the outcome of an activation start request onto the flow's listener: success calls
 * activate, while both a coded error and a session error call showError.
 */
package app.hce;

public final class ActivationFlowStartCallback implements HceContracts.HceErrorCallback {
    final ActivationFlow flow;
    public ActivationFlowStartCallback(final ActivationFlow activationManager) {
        this.flow = activationManager;
    }

    @Override
    public final void onResult(Object obj) {
        this.flow.listener.activate();
    }

    @Override
    public final void onError(int arg1, String arg2) {
        this.flow.listener.showError();
    }

    @Override
    public void onSessionError() {
        this.flow.listener.showError();
    }
}
