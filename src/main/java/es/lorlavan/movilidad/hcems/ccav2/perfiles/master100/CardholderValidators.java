/*
 * Wraps a single private string CVM, and DC_CP_BL keeps a list of these.
 */
package es.lorlavan.movilidad.hcems.ccav2.perfiles.master100;

public class CardholderValidators {
    private String CVM;
}
