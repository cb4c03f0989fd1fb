/*
 * Links a public DC_CP_MPP and a private DC_CP_BL, and each field has the same name as its type.
 */
package es.lorlavan.movilidad.hcems.ccav2.perfiles.master100;

public class MasterCardSpecific {
    public DC_CP_MPP DC_CP_MPP;
    private DC_CP_BL DC_CP_BL;
}
