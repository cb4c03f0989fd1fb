/*
 * Transport fault on WcmOperationResult. The caller always picks the code; no constructor takes an
 * exception alone with a fixed default code.
 */
package es.lorlavan.movilidad.hcems.interfaces.wcm.faults;

import es.lorlavan.movilidad.hcems.interfaces.wcm.WcmOperationResult;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;

public final class TransportFault extends WcmOperationResult {

    public TransportFault(final int code) {
        super(code);
    }

    /**
     * Keeps both the caller's code and the causing exception.
     */
    public TransportFault(final int code, final Exception ex) {
        super(code, ex);
    }

    public TransportFault(final CodedException codedEx) {
        super(codedEx);
    }

}
