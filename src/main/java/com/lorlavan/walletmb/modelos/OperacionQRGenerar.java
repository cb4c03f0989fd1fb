/*
 * Flat serializable bean with no logic. Unlike OperacionQR, it carries only the account's display
 * name instead of an account object, and it has no branch, terminal or receipt fields.
 */
package com.lorlavan.walletmb.modelos;

import java.io.Serializable;

/**
 * Data written as JSON into the QR that the ATM reads; the amount is in cents.
 */
public class OperacionQRGenerar implements Serializable {

    private String name;
    private String lastName;
    /**
     * Only the account's name is kept, as a plain string, so this payload holds neither the
     * account number nor its id.
     */
    private String nameAccount;
    private String language;
    private String uid;
    /**
     * An int, so the amount must already be in whole cents; for example, 20.50 is stored as 2050.
     */
    private int amount;
    private String currency;
    private String courtesy;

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

    public String getNameAccount() {
        return nameAccount;
    }

    public void setNameAccount(String nameAccount) {
        this.nameAccount = nameAccount;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public String getCourtesy() {
        return courtesy;
    }

    public void setCourtesy(String courtesy) {
        this.courtesy = courtesy;
    }
}
