/*
 * Keeps a month and a year as strings in private fields, with no accessors here.
 */
package es.lorlavan.movilidad.hcems.ccav2.perfiles.generico;

public class ExpirationDate {
    private String month;
    private String year;
}
