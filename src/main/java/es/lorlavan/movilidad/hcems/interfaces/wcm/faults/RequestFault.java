/*
 * Request fault on WcmOperationResult. No constructor takes a code alone: a code must come with an
 * exception, or arrive inside a CodedException.
 */
package es.lorlavan.movilidad.hcems.interfaces.wcm.faults;

import es.lorlavan.movilidad.hcems.interfaces.wcm.WcmOperationResult;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;

public final class RequestFault extends WcmOperationResult {

    public RequestFault(final int code, final Exception ex) {
        super(code, ex);
    }

    public RequestFault(final CodedException codedEx) {
        super(codedEx);
    }

}
