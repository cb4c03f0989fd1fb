/*
 * Pairs contactless payment data with card risk management data in public fields.
 */
package es.lorlavan.movilidad.hcems.ccav2.perfiles.master100;

public class DC_CP_MPP {
    public ContactlessPaymentData contactlessPaymentData;
    public CardRiskManagementData cardRiskManagementData;
}
