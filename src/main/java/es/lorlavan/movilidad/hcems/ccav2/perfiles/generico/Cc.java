/*
 * Holds three public string values and has no behaviour.
 */
package es.lorlavan.movilidad.hcems.ccav2.perfiles.generico;

public class Cc {
    public String cc1;
    public String cc2;
    public String cc3;
}
