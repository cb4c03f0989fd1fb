/*
 * General-purpose fault on WcmOperationResult; each constructor only forwards its arguments to the
 * superclass, adding a fixed code where none is given.
 */
package es.lorlavan.movilidad.hcems.interfaces.wcm.faults;

import es.lorlavan.movilidad.hcems.interfaces.wcm.WcmOperationResult;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;

public final class DefaultFault extends WcmOperationResult {

    /**
     * With no arguments the code is always 5002.
     */
    public DefaultFault() {
        super(5002);
    }

    public DefaultFault(final int code) {
        super(code);
    }

    public DefaultFault(final int code, final Exception ex) {
        super(code, ex);
    }

    public DefaultFault(final CodedException codedEx) {
        super(codedEx);
    }

    /**
     * A bare exception gets 5001, which differs from the 5002 used by the no-argument form.
     */
    public DefaultFault(final Exception ex) {
        super(5001, ex);
    }
}
