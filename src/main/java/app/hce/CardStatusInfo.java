package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Información del estado de la tarjeta.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CardStatusInfo extends BaseResponse {

    /**
     * Fecha de caducidad.
     */
    private String expiryDate;
    /**
     * Identifica si la tarjeta esta activa o no.
     */
    private String onOffInd;
    /**
     * Identifica si la tarjeta es roaming.
     */
    private String indRoaming;
    /**
     * Fecha de inicio del roaming.
     */
    private String roamingInitialDate;
    /**
     * Fecha de final del roaming.
     */
    private String roamingFinalDate;
    /**
     * Fecha de modificación del roaming.
     */
    private String roamingModifyDate;
    /**
     * Identifica si la tarjeta es de comercio electrónico.
     */
    private String ceind;
    /**
     * Fecha de inicio del comercio electrónico.
     */
    private String ceinitialDate;
    /**
     * Fecha de final del comercio electrónico.
     */
    private String cefinalDate;
    /**
     * Fecha de modificación del comercio electrónico.
     */
    private String cemodifyDate;
    /**
     * Identifica si la tarjeta es contactless.
     */
    private String contactlessInd;
    /**
     * Fecha de modificación del contactless.
     */
    private String contactlessModifyDate;
    /**
     * Identifica si la tarjeta es de comercio electrónico seguro.
     */
    private String cesind;
    /**
     * Fecha de modificación del comercio electrónico seguro.
     */
    private String cesmodifyDate;

    /**
     * Constructor por defecto.
     */
    public CardStatusInfo() {

    }


    /**
     * @return the expiryDate
     */
    public String getExpiryDate() {
        // Expiry date as text; it is not parsed here.
        return expiryDate;
    }


    /**
     * @param expiryDate the expiryDate to set
     */
    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }


    /**
     * @return the onOffInd
     */
    public String getOnOffInd() {
        // Indicators in this class are text as received, not booleans. No allowed values are
        // checked here.
        return onOffInd;
    }


    /**
     * @param onOffInd the onOffInd to set
     */
    public void setOnOffInd(String onOffInd) {
        this.onOffInd = onOffInd;
    }


    /**
     * Pairs with roamingInitialDate and roamingFinalDate. Nothing here keeps those dates
     * consistent with this flag.
     */
    public String getIndRoaming() {
        return indRoaming;
    }


    public void setIndRoaming(String indRoaming) {
        this.indRoaming = indRoaming;
    }


    /**
     * @return the roamingInitialDate
     */
    public String getRoamingInitialDate() {
        // Roaming and e-commerce have start, end and modify dates. Contactless and the secure
        // e-commerce indicator have only a modify date.
        return roamingInitialDate;
    }


    /**
     * @param roamingInitialDate the roamingInitialDate to set
     */
    public void setRoamingInitialDate(String roamingInitialDate) {
        this.roamingInitialDate = roamingInitialDate;
    }


    /**
     * @return the roamingFinalDate
     */
    public String getRoamingFinalDate() {
        // Nothing here checks that this falls after roamingInitialDate.
        return roamingFinalDate;
    }


    /**
     * @param roamingFinalDate the roamingFinalDate to set
     */
    public void setRoamingFinalDate(String roamingFinalDate) {
        this.roamingFinalDate = roamingFinalDate;
    }


    /**
     * @return the roamingModifyDate
     */
    public String getRoamingModifyDate() {
        return roamingModifyDate;
    }


    /**
     * @param roamingModifyDate the roamingModifyDate to set
     */
    public void setRoamingModifyDate(String roamingModifyDate) {
        this.roamingModifyDate = roamingModifyDate;
    }


    /**
     * @return the ceind
     */
    public String getCeind() {
        // Under JavaBeans naming this exposes property ceind, matching the field. Renaming the
        // getter changes the property name.
        return ceind;
    }


    /**
     * @param ceind the ceind to set
     */
    public void setCeind(String ceind) {
        this.ceind = ceind;
    }


    /**
     * @return the ceinitialDate
     */
    public String getCeinitialDate() {
        // Spelled getCeinitialDate so the property is ceinitialDate, matching the field. A getter
        // named getCeInitialDate would expose ceInitialDate instead.
        return ceinitialDate;
    }


    /**
     * @param ceinitialDate the ceinitialDate to set
     */
    public void setCeinitialDate(String ceinitialDate) {
        this.ceinitialDate = ceinitialDate;
    }


    /**
     * @return the cefinalDate
     */
    public String getCefinalDate() {
        return cefinalDate;
    }


    /**
     * @param cefinalDate the cefinalDate to set
     */
    public void setCefinalDate(String cefinalDate) {
        this.cefinalDate = cefinalDate;
    }


    /**
     * @return the cemodifyDate
     */
    public String getCemodifyDate() {
        return cemodifyDate;
    }


    /**
     * @param cemodifyDate the cemodifyDate to set
     */
    public void setCemodifyDate(String cemodifyDate) {
        this.cemodifyDate = cemodifyDate;
    }


    /**
     * @return the contactlessInd
     */
    public String getContactlessInd() {
        return contactlessInd;
    }


    /**
     * @param contactlessInd the contactlessInd to set
     */
    public void setContactlessInd(String contactlessInd) {
        this.contactlessInd = contactlessInd;
    }


    /**
     * @return the contactlessModifyDate
     */
    public String getContactlessModifyDate() {
        return contactlessModifyDate;
    }


    /**
     * @param contactlessModifyDate the contactlessModifyDate to set
     */
    public void setContactlessModifyDate(String contactlessModifyDate) {
        this.contactlessModifyDate = contactlessModifyDate;
    }


    /**
     * @return the cesind
     */
    public String getCesind() {
        // Property name cesind matches the field, as with ceind.
        return cesind;
    }


    /**
     * @param cesind the cesind to set
     */
    public void setCesind(String cesind) {
        this.cesind = cesind;
    }


    /**
     * @return the cesmodifyDate
     */
    public String getCesmodifyDate() {
        return cesmodifyDate;
    }


    /**
     * @param cesmodifyDate the cesmodifyDate to set
     */
    public void setCesmodifyDate(String cesmodifyDate) {
        this.cesmodifyDate = cesmodifyDate;
    }


}
