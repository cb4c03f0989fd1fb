/*
 * Auth result type built on WcmOperationResult, with no state of its own; each constructor only
 * passes its arguments up to a superclass constructor.
 */
package es.lorlavan.movilidad.hcems.interfaces.wcm.faults;

import es.lorlavan.movilidad.hcems.interfaces.wcm.WcmOperationResult;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;

public final class AuthFault extends WcmOperationResult {

    public AuthFault(final int code) {
        super(code);
    }

    public AuthFault(final CodedException codedEx) {
        super(codedEx);
    }

    /**
     * A bare exception is always given the fixed code 5001 rather than one chosen by the caller.
     */
    public AuthFault(final Exception ex) {
        super(5001, ex);
    }

}
