/*
 * Holds one private string CVM and has the same shape as CardholderValidators.
 */
package es.lorlavan.movilidad.hcems.ccav2.perfiles.master100;

public class Validator {
    private String CVM;
}
