/*
 * Plain holder of two public string fields for card risk management data.
 */
package es.lorlavan.movilidad.hcems.ccav2.perfiles.master100;

public class CardRiskManagementData {

    public String additionalCheckTable;
    public String CRM_CountryCode;
}
