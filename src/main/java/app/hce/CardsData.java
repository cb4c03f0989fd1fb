/*
 * Holds a user's phone, document type, document and sticker together with a list of CardData
 * cards, as a value object. The constructor requires only the card list to be non-null and stores
 * it as given. equals, hashCode and toString each cover the same five fields in the same order, so
 * equal field values always give equal hashes.
 */
package app.hce;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CardsData {

    /**
     * Teléfono.
     */
    private final String phone;

    /**
     * Tipo de documento.
     */
    private final String documentType;

    /**
     * Documento de identificación.
     */
    private final String document;

    /**
     * Pegatina.
     */
    private final String sticker;

    /**
     * Lista de las tarjetas asociadas al usuario.
     */
    public final List<CardData> cards;

    /**
     * Constructor.
     *
     * @param telefono       Teléfono.
     * @param tipoDocumento  Tipo de docuemnto.
     * @param documento      Documento.
     * @param sticker        Pegatina.
     * @param tarjetas       Tarjetas asociadas.
     */
    public CardsData(String telefono, String tipoDocumento, String documento, String sticker, List<CardData> tarjetas) {
        // Only the card list is checked; the four string fields may be null, which is why equals
        // and hashCode handle nulls.
        Intrinsics.checkNotNull(tarjetas, "tarjetas");
        this.phone = telefono;
        this.documentType = tipoDocumento;
        this.document = documento;
        this.sticker = sticker;
        this.cards = tarjetas;
    }

    /**
     * Cards are compared with List.equals, so the same cards in a different order make two
     * instances unequal.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CardsData)) return false;
        final CardsData cardsData = (CardsData) other;
        return Intrinsics.areEqual(phone, cardsData.phone) &&
                Intrinsics.areEqual(documentType, cardsData.documentType) &&
                Intrinsics.areEqual(document, cardsData.document) &&
                Intrinsics.areEqual(sticker, cardsData.sticker) &&
                Intrinsics.areEqual(cards, cardsData.cards);
    }

    @Override
    public final int hashCode() {
        // A null field adds 0 at its step: with all strings null and an empty card list, the
        // result stays 0 through each multiplication by 31, then adds the empty list's hash of 1,
        // giving 1.
        int result = phone != null ? phone.hashCode() : 0;
        result = 31 * result + (documentType != null ? documentType.hashCode() : 0);
        result = 31 * result + (document != null ? document.hashCode() : 0);
        result = 31 * result + (sticker != null ? sticker.hashCode() : 0);
        result = 31 * result + (cards != null ? cards.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "CardsData(telefono=" + phone + ", " +
                "tipoDocumento=" + documentType +
                ", documento=" + document + ", " +
                "sticker=" + sticker +
                ", tarjetas=" + cards + ")";
    }
}
