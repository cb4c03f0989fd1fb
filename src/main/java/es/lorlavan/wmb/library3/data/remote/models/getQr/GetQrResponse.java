/*
 * Reply model that pairs the inherited status with a qrCode string and an expirateDate.
 */
package es.lorlavan.wmb.library3.data.remote.models.getQr;

import es.lorlavan.wmb.library3.data.remote.models.base.JwsResponse;

import java.util.Date;

public final class GetQrResponse extends JwsResponse {
    private final String qrCode;
    private final Date expirateDate;

    public final String getQrCode() {
        return this.qrCode;
    }

    public final Date getExpirateDate() {
        return this.expirateDate;
    }

    /**
     * Neither value is null-checked. The Date is kept by reference, so changes made to it
     * elsewhere show through getExpirateDate.
     */
    public GetQrResponse(int status, String qrCode, Date expirateDate) {
        super(status);
        this.qrCode = qrCode;
        this.expirateDate = expirateDate;
    }
}
