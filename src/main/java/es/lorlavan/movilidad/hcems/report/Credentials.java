/*
 * Holds a pair of strings, first and second, as a plain mutable value with public fields.
 */
package es.lorlavan.movilidad.hcems.report;

public final class Credentials {
    public String first;
    public String second;
}
