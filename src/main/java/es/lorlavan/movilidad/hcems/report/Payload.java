/*
 * Wraps a message string with one Detail; ReportSender in the same package fills both fields.
 */
package es.lorlavan.movilidad.hcems.report;

public final class Payload {
    String message;
    Detail detail;
}
