/*
 * Contactless payment settings kept as strings, with public and private fields mixed, plus a
 * nested AlternateContactlessPaymentData object that can hold a second CIAC_Decline and
 * CVR_MaskAnd.
 */
package es.lorlavan.movilidad.hcems.ccav2.perfiles.master100;

public class ContactlessPaymentData {

    public String CDOL1_RelatedDataLength;
    public String CIAC_Decline;
    private String CIAC_DeclineOnPPMS;
    public String CVR_MaskAnd;
    private String PIN_IV_CVC3_Track2;
    private AlternateContactlessPaymentData alternateContactlessPaymentData;
}
