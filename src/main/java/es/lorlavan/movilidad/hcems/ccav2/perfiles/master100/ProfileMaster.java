/*
 * Top-level Mastercard profile holding identifying strings, a private scheme, the
 * MasterCardSpecific block and a ProfileCL part that ProfileVisa also uses.
 */
package es.lorlavan.movilidad.hcems.ccav2.perfiles.master100;

import es.lorlavan.movilidad.hcems.ccav2.perfiles.generico.ProfileCL;

public class ProfileMaster {
    private String scheme;
    public MasterCardSpecific masterCardSpecific;
    public String id;
    public String type;
    public String version;
    public String nid;
    public ProfileCL profileCL;
}
