/*
 * Declares get/set accessors for the ten stored fields. The proxy implements them, and insert,
 * insertList and createDetachedCopy cast each OobNotificationEntity to this type to read and copy
 * its values.
 */
package app.hce;

public interface OobNotificationEntityRealmProxyInterface {
    public String getPurchaseAmount();
    public void setPurchaseCurrency(String str);
    public String getPurchaseCurrency();
    public void setDate(String str);
    public long getExpirationTime();
    public void setCardId(long j);
    public void setType(String str);
    public String getDate();
    public long getCardId();
    public void setOperationId(String str);
    public String getUserId();
    public void setExpirationTime(long j);
    public void setUserId(String str);
    public String getOperationId();
    public void setApplication(String str);
    public String getType();
    public String getApplication();
    public void setMerchantName(String str);
    public String getMerchantName();
    public void setPurchaseAmount(String str);
}
