/*
 * The bean is filled by JSON property names, so the payload keys must be qrUid, branch and
 * terminal; any missing key leaves its field null.
 */
package com.lorlavan.walletmb.modelos;

import java.io.Serializable;

/**
 * Contents of the QR shown by an ATM, read as JSON.
 */
public class QRCajero implements Serializable {

    private String qrUid;
    private String branch;
    private String terminal;

    public String getQrUid() {
        return qrUid;
    }

    public void setQrUid(String qrUid) {
        this.qrUid = qrUid;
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
