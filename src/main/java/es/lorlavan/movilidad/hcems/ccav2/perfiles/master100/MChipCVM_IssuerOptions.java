/*
 * Holds eight private string flags in two matching groups of four, one for PIN and one for ACK.
 * Each group covers the same cases: pre-entry allowed, automatic reset by the application, and
 * always required when a currency is or is not provided.
 */
package es.lorlavan.movilidad.hcems.ccav2.perfiles.master100;

public class MChipCVM_IssuerOptions {
    private String PIN_AlwaysRequiredIfCurrencyProvided;
    private String PIN_AutomaticallyResetByApplication;
    private String PIN_PreEntryAllowed;
    private String PIN_AlwaysRequiredIfCurrencyNotProvided;

    private String ACK_PreEntryAllowed;
    private String ACK_AlwaysRequiredIfCurrencyProvided;
    private String ACK_AutomaticallyResetByApplication;
    private String ACK_AlwaysRequiredIfCurrencyNotProvided;
}
