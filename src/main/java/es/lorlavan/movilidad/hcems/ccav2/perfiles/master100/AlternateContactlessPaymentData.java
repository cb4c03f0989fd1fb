/*
 * Groups five private string fields of an alternate contactless payment configuration and declares
 * no methods.
 */
package es.lorlavan.movilidad.hcems.ccav2.perfiles.master100;

public class AlternateContactlessPaymentData {

    private String paymentFCI;
    private String AID;
    private String GPO_Response;
    private String CIAC_Decline;
    private String CVR_MaskAnd;
}
