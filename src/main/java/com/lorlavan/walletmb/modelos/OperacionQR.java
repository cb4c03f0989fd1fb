/*
 * Mutable serializable holder with no logic. Callers fill it step by step through setters and read
 * it back with getters, so nothing here checks that required values are present before it is used.
 */
package com.lorlavan.walletmb.modelos;

import app.hce.UserAccount;
import java.io.Serializable;

/**
 * A cash withdrawal by QR being prepared: the user's data, the chosen account and amount, and
 * the ATM's uid, branch and terminal when its QR is read. Holds the same fields as OperationRequest.
 */
public class OperacionQR implements Serializable {

    private String name;
    private String lastName;
    private String courtesy;
    private String language;
    private String source;
    /**
     * Primitive ints and the receipt flag default to 0 and false, so an unset mode, origin or
     * amount cannot be told apart from an explicit zero.
     */
    private int modeOperation;
    /**
     * The nested account is Serializable as well, so the whole object serializes. It sits beside a
     * separate idAccount string, and no code in this class keeps the two consistent.
     */
    private UserAccount userAccount;
    private String idAccount;
    private String uid;
    private int origin;
    /**
     * A plain int with no unit or range check here; any value, negative included, is stored as
     * given.
     */
    private int amount;
    private String currency;
    /**
     * Named isReceipt rather than getReceipt, following the bean convention for a boolean
     * property.
     */
    private boolean receipt;
    /**
     * Kept as strings rather than numbers, so branch or terminal codes keep any leading zeros
     * exactly as given.
     */
    private String branch;
    private String terminal;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getCourtesy() {
        return courtesy;
    }

    public void setCourtesy(String courtesy) {
        this.courtesy = courtesy;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getModeOperation() {
        return modeOperation;
    }

    public void setModeOperation(int modeOperation) {
        this.modeOperation = modeOperation;
    }

    public UserAccount getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(UserAccount userAccount) {
        this.userAccount = userAccount;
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

    public int getOrigin() {
        return origin;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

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
