/*
 * Parsing fault on WcmOperationResult; each constructor only forwards its arguments to a
 * superclass constructor.
 */
package es.lorlavan.movilidad.hcems.interfaces.wcm.faults;

import es.lorlavan.movilidad.hcems.interfaces.wcm.WcmOperationResult;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;

public final class ParsingFault extends WcmOperationResult {

    public ParsingFault(final int code) {
        super(code);
    }

    public ParsingFault(final CodedException codedEx) {
        super(codedEx);
    }

    /**
     * This overload and the one taking a byte both pass 5001 and the exception to the superclass.
     * Either overload gives the superclass the same arguments, whatever marker value is passed.
     */
    public ParsingFault(final Exception ex) {
        super(5001, ex);
    }

    // El parámetro byte no se usa; solo distingue la firma del constructor.
    public ParsingFault(final Exception ex, final byte marker) {
        super(5001, ex);
    }

}
