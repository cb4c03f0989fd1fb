/*
 * Groups string settings with a list of CardholderValidators and a nested MChipCVM_IssuerOptions.
 * Every field is private and the class declares no methods.
 */
package es.lorlavan.movilidad.hcems.ccav2.perfiles.master100;

import java.util.List;

public class DC_CP_BL {
    private String applicationLifeCycleData;
    private String cardLayoutDescription;
    private String dualTapResetTimeout;
    private String securityWord;
    private List<CardholderValidators> cardholderValidators;
    private String CVM_ResetTimeout;
    private MChipCVM_IssuerOptions mChipCVM_IssuerOptions;
}
