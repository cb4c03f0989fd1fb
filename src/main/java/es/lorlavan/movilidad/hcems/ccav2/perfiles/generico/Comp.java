/*
 * Groups a bits string and five more string parts as one public value.
 */
package es.lorlavan.movilidad.hcems.ccav2.perfiles.generico;

public class Comp {
    public String bits;
    public String comp1;
    public String comp2;
    public String comp3;
    public String comp4;
    public String comp5;
}
