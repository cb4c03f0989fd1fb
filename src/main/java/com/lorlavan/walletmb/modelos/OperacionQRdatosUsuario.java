/*
 * Serializable bean pairing the user's name, courtesy and uid with their list of accounts. It has
 * no logic, and the getters return the stored references unchanged.
 */
package com.lorlavan.walletmb.modelos;

import app.hce.UserAccount;
import java.util.List;
import java.io.Serializable;

/**
 * The user's identification data for QR operations, with the accounts they can use.
 */
public class OperacionQRdatosUsuario implements Serializable {

    private String name;
    private String lastName;
    private String courtesy;
    private String uid;
    /**
     * The list reference is stored and returned as given, so changes made through it show in this
     * object; it is null until set.
     */
    private List<UserAccount> userAccounts;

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

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public List<UserAccount> getUserAccounts() {
        return userAccounts;
    }

    public void setUserAccounts(List<UserAccount> userAccounts) {
        this.userAccounts = userAccounts;
    }
}
