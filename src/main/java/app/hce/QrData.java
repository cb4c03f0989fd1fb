/*
 * Pairs a generated QR string with its expiration Date; both are required, and equality and
 * hashing use both fields.
 */
package app.hce;

import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

/**
 * Modelo de datos que encapsula los campos de qr.
 */
public final class QrData {

    /**
     * Información QR generada.
     */
    public final String qrCode;

    /**
     * Fecha de expiración.
     */
    public final Date expirationDate;

    /**
     * Constructor.
     *
     * @param qrCode            Información QR generada.
     * @param expirateDate      Fecha de expiración.
     */
    public QrData(String qrCode, Date expirateDate) {
        // Both arguments are checked before either is assigned, so a failing check throws before
        // any field is set and no instance is returned.
        Intrinsics.checkNotNull(qrCode, "qrCode");
        Intrinsics.checkNotNull(expirateDate, "expirateDate");
        this.qrCode = qrCode;
        this.expirationDate = expirateDate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof QrData)) return false;
        final QrData qrData = (QrData) other;
        return Intrinsics.areEqual(qrCode, qrData.qrCode) &&
                Intrinsics.areEqual(expirationDate, qrData.expirationDate);
    }

    @Override
    public final int hashCode() {
        // The hash folds qrCode first and then the date, giving 31 * qrCode.hashCode() +
        // expirationDate.hashCode().
        int result = qrCode != null ? qrCode.hashCode() : 0;
        result = 31 * result + (expirationDate != null ? expirationDate.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // The date label uses the constructor parameter name rather than the field name.
        return "QrData(qrCode=" + qrCode + ", expirateDate=" + expirationDate + ")";
    }
}
