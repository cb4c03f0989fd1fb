/*
 * Holds the data of a card profile: identifiers, limits, FCI strings and two parallel sets of GPO
 * responses and records, one set for use with ODA and one without. The private fields have no
 * accessors in this class.
 */
package es.lorlavan.movilidad.hcems.ccav2.perfiles.generico;

import java.util.List;

public class ProfileCL {
    public String aid;
    public String atcInicial;
    private Cc cc;
    public Comp comp;
    public String cvmLimit;
    private String cvmList;
    private String digitalWalletID;
    private String dki;
    private ExpirationDate expirationDate;
    public List<String> gpoWithODA;
    public List<String> gpoWithoutODA;
    public String issuerApplicationData;
    private String lang;
    private String maskedPAN;
    public String maxUses;
    public String paymentFCI;
    public String ppseFCI;
    public List<Record> recordsWithODA;
    public List<Record> recordsWithoutODA;
    public String tokenExpTS;
    private String tokenPAN;
}
