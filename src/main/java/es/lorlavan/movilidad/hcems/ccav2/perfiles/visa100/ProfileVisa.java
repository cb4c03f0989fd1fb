/*
 * Visa counterpart of ProfileMaster, with the same identifying strings and ProfileCL but a private
 * VisaSpecific block in place of MasterCardSpecific.
 */
package es.lorlavan.movilidad.hcems.ccav2.perfiles.visa100;

import es.lorlavan.movilidad.hcems.ccav2.perfiles.generico.ProfileCL;

public class ProfileVisa {
    public String type;
    public String version;
    public String nid;
    public String id;
    private String scheme;
    private VisaSpecific visaSpecific;
    public ProfileCL profileCL;
}
