/*
 * Holds a single private string named api for the Visa profile.
 */
package es.lorlavan.movilidad.hcems.ccav2.perfiles.visa100;

public class VisaSpecific {
    private String api;
}
