/*
 * A VoidCallback whose onComplete does nothing, so any asynchronous step given it ends with no
 * follow-up.
 */
package es.lorlavan.movilidad.hcems.wcm;

import es.lorlavan.movilidad.hcems.wcm.listeners.VoidCallback;

final class EmptyTaskListener implements VoidCallback {
    private CardSyncManager owner;

    EmptyTaskListener(CardSyncManager manager) {
        this.owner = manager;
    }

    @Override
    public final void onComplete() { }
}
