/*
 * Reads an HceSessionData result and passes its active state to the flow listener's setEnabled;
 * coded errors call reset, and session errors are ignored.
 */
package app.hce;

public final class ActivationFlowStatusCallback implements HceContracts.HceErrorCallback {
    final ActivationFlow flow;
    public ActivationFlowStatusCallback(final ActivationFlow activationManager) {
        this.flow = activationManager;
    }

    @Override
    public final void onResult(Object obj) {
        // The cast assumes the task delivers HceSessionData; any other result type throws
        // ClassCastException.
        HceSessionData sesion = (HceSessionData) obj;
        this.flow.listener.setEnabled(sesion.isActive());
    }

    @Override
    public final void onError(int arg1, String arg2) {
        this.flow.listener.reset();
    }

    @Override
    public void onSessionError() {
    }
}
