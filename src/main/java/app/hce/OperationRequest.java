/*
 * Holds the fields of a QR cash withdrawal operation for Jackson binding, with no logic beyond
 * plain getters and setters. Unknown JSON keys are ignored when reading. No value is
 * range-checked, so a negative amount or an empty currency passes through as given.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A QR cash withdrawal operation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class OperationRequest extends BaseRequest {

    /**
     * origin and amount are primitives, so an unset value reads as 0 and cannot be told from a
     * deliberate zero; the String fields start null instead.
     */
    private int origin;
    private String idAccount;
    private String uid;
    private String source;
    private String language;
    private String currency;
    private int amount;
    private boolean receipt;
    private String branch;
    private String terminal;

    public int getOrigin() {
        return origin;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    public String getIdAccount() {
        return idAccount;
    }

    public void setIdAccount(String idAccount) {
        this.idAccount = idAccount;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * The is-prefix follows the bean convention for booleans, so Jackson exposes this as the
     * property receipt; when never set it is false.
     */
    public boolean isReceipt() {
        return receipt;
    }

    public void setReceipt(boolean receipt) {
        this.receipt = receipt;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }
}
