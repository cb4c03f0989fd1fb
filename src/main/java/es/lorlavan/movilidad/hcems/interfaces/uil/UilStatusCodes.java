/*
 * Status code constants; OK is defined as 0.
 */
package es.lorlavan.movilidad.hcems.interfaces.uil;

public class UilStatusCodes {
    public static final int OK = 0;
}
