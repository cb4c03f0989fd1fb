/*
 * Moves initialization results onto the main thread. On success it records the DTO's user id in
 * WcmManager.storedId and posts an InitOkTask; on error it posts an InicializacionErrorTask. Both
 * paths share one Handler on the manager, built from the context's main looper on first use and
 * reused for later posts.
 */
package es.lorlavan.movilidad.hcems.wcm;

import android.content.Context;
import android.os.Handler;

import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.ReaderListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.MappingFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.TextFlag;

final class MainThreadCallback implements ReaderListener {
    final InitTask owner;

    MainThreadCallback(InitTask parent) {
        this.owner = parent;
    }

    @Override
    public final void onReaderResult(TextFlag resultFlag) {
        // The id is stored before posting, so it is already set when InitOkTask later runs.
        this.owner.owner.storedId = this.owner.dto.getIdUsuario();
        WcmManager mgr = this.owner.owner;
        Context ctx = this.owner.dto.getContext();
        if (mgr.mainHandler == null) {
            mgr.mainHandler = new Handler(ctx.getMainLooper());
        }
        mgr.mainHandler.post(new InitOkTask(this, resultFlag));
    }

    @Override
    public final void onReaderError(MappingFault fault) {
        WcmManager mgr = this.owner.owner;
        Context ctx = this.owner.dto.getContext();
        if (mgr.mainHandler == null) {
            mgr.mainHandler = new Handler(ctx.getMainLooper());
        }
        mgr.mainHandler.post(new InicializacionErrorTask(this, fault));
    }
}
