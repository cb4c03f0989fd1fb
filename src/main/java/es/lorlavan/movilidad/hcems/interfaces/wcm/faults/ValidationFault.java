/*
 * Validation fault on WcmOperationResult; each constructor only forwards to the superclass, so how
 * a code or exception is kept is decided there.
 */
package es.lorlavan.movilidad.hcems.interfaces.wcm.faults;

import es.lorlavan.movilidad.hcems.interfaces.wcm.WcmOperationResult;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;

public final class ValidationFault extends WcmOperationResult {

    public ValidationFault(final int code) {
        super(code);
    }

    public ValidationFault(final CodedException codedEx) {
        super(codedEx);
    }

    /**
     * A bare exception always gets the fixed code 5001.
     */
    public ValidationFault(final Exception ex) {
        super(5001, ex);
    }
}
