/*
 * Reply model that pairs the inherited status with three required strings (telefono,
 * tipoDocumento, documento), an optional sticker and a required list of CardResponse entries. All
 * values are final and are set once by the constructor, which also checks that the required ones
 * are non-null.
 */
package es.lorlavan.wmb.library3.data.remote.models.getCards;

import es.lorlavan.wmb.library3.data.remote.models.base.JwsResponse;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GetCardsResponse extends JwsResponse {
    private final String telefono;
    private final String tipoDocumento;
    private final String documento;
    private final String sticker;
    private final List<CardResponse> tarjetas;

    public final String getTelefono() {
        return this.telefono;
    }

    public final String getTipoDocumento() {
        return this.tipoDocumento;
    }

    public final String getDocumento() {
        return this.documento;
    }

    public final String getSticker() {
        return this.sticker;
    }

    public final List<CardResponse> getTarjetas() {
        return this.tarjetas;
    }

    public GetCardsResponse(int status, String telefono, String tipoDocumento, String documento, String sticker, List<CardResponse> tarjetas) {
        super(status);
        // The checks run in this order, so the first null among telefono, tipoDocumento, documento
        // and tarjetas is the one reported. sticker is not checked and may be null.
        Intrinsics.checkNotNull(telefono, "telefono");
        Intrinsics.checkNotNull(tipoDocumento, "tipoDocumento");
        Intrinsics.checkNotNull(documento, "documento");
        Intrinsics.checkNotNull(tarjetas, "tarjetas");
        this.telefono = telefono;
        this.tipoDocumento = tipoDocumento;
        this.documento = documento;
        this.sticker = sticker;
        // The list is stored by reference, so later changes made through the caller's list also
        // show through getTarjetas.
        this.tarjetas = tarjetas;
    }
}
