/*
 * Converts remote response models into the app's data models: a user-link check becomes
 * UserLinkData, a cards response becomes CardsData with each card mapped through toCardData, and a
 * QR response becomes QrData. Each function rejects a null receiver before reading any field, and
 * the mappers share no state, so they can be called in any order.
 */
package app.hce;

import es.lorlavan.wmb.library3.data.remote.models.checkUserLink.CheckUserLinkResponse;
import es.lorlavan.wmb.library3.data.remote.models.getCards.CardResponse;
import es.lorlavan.wmb.library3.data.remote.models.getCards.GetCardsResponse;
import es.lorlavan.wmb.library3.data.remote.models.getQr.GetQrResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DataModelMappersKt {
    /**
     * Copies brand, model, OS, OS version and user id unchanged and derives only the link state
     * from the numeric code.
     */
    public static final UserLinkData toUserLinkData(CheckUserLinkResponse checkUserLinkResponse) {
        UserLinkData.LinkState linkState;
        Intrinsics.checkNotNull(checkUserLinkResponse, "$this$toDataModel");
        int linkStateCode = checkUserLinkResponse.getEstadoVinculacion();
        // The server code is matched against the enum ordinals; unknown codes fall back to NOT_LINKED
        if (linkStateCode != UserLinkData.LinkState.NOT_LINKED.ordinal()) {
            // Each branch compares the code with one ordinal, so the result depends on the
            // declaration order of LinkState; reordering that enum changes which server code maps
            // to which state.
            if (linkStateCode == UserLinkData.LinkState.LINKED.ordinal()) {
                linkState = UserLinkData.LinkState.LINKED;
            } else if (linkStateCode == UserLinkData.LinkState.LINKED_WITH_OTHER_DEVICE.ordinal()) {
                linkState = UserLinkData.LinkState.LINKED_WITH_OTHER_DEVICE;
            } else {
                linkState = UserLinkData.LinkState.NOT_LINKED;
            }
        } else {
            linkState = UserLinkData.LinkState.NOT_LINKED;
        }
        return new UserLinkData(linkState, checkUserLinkResponse.getMarca(), checkUserLinkResponse.getModelo(), checkUserLinkResponse.getSo(),
                checkUserLinkResponse.getVersionSO(), checkUserLinkResponse.getUserId());
    }

    /**
     * Copies the four header strings as they are and builds a new CardData list in the same order
     * as the response's cards; an empty card list yields an empty list.
     */
    public static final CardsData toCardsData(GetCardsResponse getCardsResponse) {
        Intrinsics.checkNotNull(getCardsResponse, "$this$toDataModel");
        String phone = getCardsResponse.getTelefono();
        String idType = getCardsResponse.getTipoDocumento();
        String document = getCardsResponse.getDocumento();
        String sticker = getCardsResponse.getSticker();
        Iterable<CardResponse> cardResponses = (Iterable) getCardsResponse.getTarjetas();
        // Capacity is the source's size when it is a Collection, otherwise 10; for example, three
        // cards give an ArrayList of capacity 3 that ends up holding three CardData.
        Collection cardList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cardResponses, 10));

        for (CardResponse cardResponse : cardResponses) {
            cardList.add(toCardData(cardResponse));
        }

        List cards = (List) cardList;
        return new CardsData(phone, idType, document, sticker, cards);
    }

    /**
     * Field-by-field copy of all eleven card values, including both balances, the limit and the
     * oob flag, with no conversion.
     */
    private static CardData toCardData(CardResponse cardResponse) {
        Intrinsics.checkNotNull(cardResponse, "$this$toDataModel");
        return new CardData(cardResponse.getId(), cardResponse.getNumero(), cardResponse.getTitular(), cardResponse.getCaducidad(),
                cardResponse.getAlias(), cardResponse.getEstado(), cardResponse.getImg(), cardResponse.getSaldoDisponible(),
                cardResponse.getSaldoConsumido(), cardResponse.getLimite(), cardResponse.getOob());
    }

    public static final QrData toQrData(GetQrResponse getQrResponse) {
        Intrinsics.checkNotNull(getQrResponse, "$this$toDataModel");
        String qrCode = getQrResponse.getQrCode();
        // A missing QR code or expiry date throws a NullPointerException, so a QrData is only
        // built when both values are present.
        if (qrCode == null) {
            Intrinsics.throwNpe();
        }
        Date expirateDate = getQrResponse.getExpirateDate();
        if (expirateDate == null) {
            Intrinsics.throwNpe();
        }
        return new QrData(qrCode, expirateDate);
    }
}
