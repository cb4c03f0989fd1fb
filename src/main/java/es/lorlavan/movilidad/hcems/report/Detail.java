/*
 * Holds the innermost part of a report: a numeric code, a text, a label and an optional total.
 */
package es.lorlavan.movilidad.hcems.report;

public final class Detail {
    int code;
    String text;
    String label;
    Integer total;
}
