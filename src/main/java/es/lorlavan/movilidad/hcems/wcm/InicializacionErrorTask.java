/*
 * Runs on the main looper, where MainThreadCallback posts it, and reports a failed initialization
 * through inicializacionKo, using a RespInicializacion built from the fault's status code.
 */
package es.lorlavan.movilidad.hcems.wcm;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespInicializacion;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.MappingFault;

final class InicializacionErrorTask implements Runnable {
    private MainThreadCallback owner;
    private MappingFault error;

    InicializacionErrorTask(MainThreadCallback owner1, MappingFault error1) {
        this.owner = owner1;
        this.error = error1;
    }

    @Override
    public final void run() {
        // The chain runs from MainThreadCallback to its InitTask, whose callback receives the
        // failure.
        this.owner.owner.callback.inicializacionKo(new RespInicializacion(this.error.statusCode));
    }
}
