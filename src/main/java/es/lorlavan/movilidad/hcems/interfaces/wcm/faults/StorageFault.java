/*
 * Storage fault on WcmOperationResult. The caller always picks the code; there is no
 * bare-exception constructor with a fixed default code.
 */
package es.lorlavan.movilidad.hcems.interfaces.wcm.faults;

import es.lorlavan.movilidad.hcems.interfaces.wcm.WcmOperationResult;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;

public final class StorageFault extends WcmOperationResult {

    public StorageFault(final int code) {
        super(code);
    }

    /**
     * Keeps both the caller's code and the causing exception.
     */
    public StorageFault(final int code, final Exception ex) {
        super(code, ex);
    }

    public StorageFault(final CodedException codedEx) {
        super(codedEx);
    }

}
