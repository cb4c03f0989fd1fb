/*
 * Response fault on WcmOperationResult. No constructor takes a plain exception, so a caught
 * non-coded exception must become a code or a CodedException first.
 */
package es.lorlavan.movilidad.hcems.interfaces.wcm.faults;

import es.lorlavan.movilidad.hcems.interfaces.wcm.WcmOperationResult;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;

public final class ResponseFault extends WcmOperationResult {

    public ResponseFault(final int code) {
        super(code);
    }

    public ResponseFault(final CodedException codedEx) {
        super(codedEx);
    }
}
