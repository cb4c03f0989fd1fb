/*
 * Sorts HCE cards into three lists (to register, to renew and OK) by matching each card with the
 * wcmList entries that share its id, ignoring case. getCardStatus drives the work and calls the
 * private helpers to find the latest expiry per id, test the validity time and skip ids already
 * queued. Only cards whose estado is "0" are put in the register or renew lists.
 */
package app.hce;

import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;
import es.lorlavan.wmb.library2.domain.entities.dtos.hce.TarjetaDatosHce;

import java.util.ArrayList;
import java.util.List;

public class CardStatusChecker {
    private String TAG = CardStatusChecker.class.getSimpleName();

    /**
     * Cost grows with cardList size times wcmList size. With an empty wcmList, every card whose
     * estado is "0" is queued for registration. With an empty cardList, all three lists come back
     * empty.
     */
    public HceCardLists getCardStatus(int limiteUsosTokens, List<TarjetaDatosHce> cardList,List<TarjetaDto> wcmList) {

        List<TarjetaDatosHce> cardListToRenew = new ArrayList<>();
        List<TarjetaDatosHce> cardListToRegister = new ArrayList<>();
        List<TarjetaDatosHce> cardsOK = new ArrayList<>();
        HceCardLists hceCardLists = null;

        for (int i = 0; i < cardList.size(); i++) {
            TarjetaDatosHce tarjetaDatosHce = cardList.get(i);
            // The card is queued for registration after the inner loop if no entry shares its id,
            // or if no matching entry has the same expiry.
            boolean registerCardHce = true;
            boolean registerCardHceCond2 = true;
            // Not reset between matching entries, so once one entry qualifies, later matches of
            // the same id also take the renew branch.
            boolean activeCardHce = false;

            for (int j = 0; j < wcmList.size(); j++) {
                TarjetaDto cardTablaWcm = wcmList.get(j);

                if (cardTablaWcm.getIdTarjeta().equalsIgnoreCase(tarjetaDatosHce.getTarjeta())) {
                    TarjetaDto objTarjeta = new CardMatcher().getCardHce(wcmList, tarjetaDatosHce);

                    // Renewal applies when uses are within the limit on the entry with the latest
                    // expiry for its id, or when uses exceed the limit and the validity time has
                    // passed.
                    if (cardTablaWcm.getUsosToken() <= limiteUsosTokens && isTheMostRecentCard(wcmList, cardTablaWcm)) {
                        new StringBuilder("Se ha superado el umbral de usos del token para la tarjeta: ")
                                .append(cardTablaWcm.getIdTarjeta()).append(" fecha: ").append(new CardMatcher().cardFormatDate(cardTablaWcm.getFechaCad()));
                        activeCardHce = true;
                    } else if (cardTablaWcm.getUsosToken() > limiteUsosTokens && isCardExpired(cardTablaWcm.getValidez())) {
                        new StringBuilder("Tokens caducados para la tarjeta: ")
                                .append(cardTablaWcm.getIdTarjeta()).append(" fecha: ").append(new CardMatcher().cardFormatDate(cardTablaWcm.getFechaCad()));
                        activeCardHce = true;
                    }

                    //fecha de caducidad iguales de la card hce y de la wcm.
                    if (tarjetaDatosHce.getCaducidad().equals(addZeroToCadCardHce(cardTablaWcm.getFechaCad()))) {
                        // The wcm date is padded to four characters first, so "125" becomes "0125"
                        // before it is compared with caducidad.
                        registerCardHceCond2 = false;
                    }

                    //fechas de caducidad distintas en la card hce y en la wcm
                    if (!tarjetaDatosHce.getCaducidad().equalsIgnoreCase(new CardMatcher().cardFormatDate(cardTablaWcm.getFechaCad()))) {
                        new StringBuilder("Existen más fechas de caducidad para la tarjeta: ")
                                .append(cardTablaWcm.getIdTarjeta()).append(" fecha: ").append(new CardMatcher().cardFormatDate(cardTablaWcm.getFechaCad()));
                    }


                    //no existe y no está pendiente de alta
                    if (objTarjeta == null && !isCardPendingToRegisterDuplicate(cardListToRegister, tarjetaDatosHce)) {
                        new StringBuilder("Pendiente de alta la tarjeta: ")
                                .append(cardTablaWcm.getIdTarjeta()).append(" fecha: ").append(new CardMatcher().cardFormatDate(cardTablaWcm.getFechaCad()));
                        // Registration takes priority: when getCardHce returns null, the card is
                        // neither renewed nor marked OK for this entry.
                        if(tarjetaDatosHce.getEstado().equals("0"))
                            cardListToRegister.add(tarjetaDatosHce);
                    } else if (activeCardHce) { // pendiente de renovación
                        if(!isCardPendingToRenewDuplicate(cardListToRenew,tarjetaDatosHce)) {
                            new StringBuilder("Pendiente de renovación la tarjeta: ")
                                    .append(cardTablaWcm.getIdTarjeta()).append(" fecha: ").append(new CardMatcher().cardFormatDate(cardTablaWcm.getFechaCad()));
                            if(tarjetaDatosHce.getEstado().equals("0"))
                                cardListToRenew.add(tarjetaDatosHce);
                        }

                    } else {//activada y existe
                        // Has no duplicate check, so a card is added to cardsOK once for each
                        // matching entry that reaches this branch.
                        tarjetaDatosHce.setUsosToken(cardTablaWcm.getUsosToken());
                        cardsOK.add(tarjetaDatosHce);
                    }
                    registerCardHce = false;
                }
            }

            // Uses contains (equals) instead of the id comparison used by the helpers.
            if ((registerCardHce || registerCardHceCond2) && !cardListToRegister.contains(tarjetaDatosHce))
                if(tarjetaDatosHce.getEstado().equals("0"))
                    cardListToRegister.add(tarjetaDatosHce);
        }

        hceCardLists = new HceCardLists();
        hceCardLists.setCardListToRenew(cardListToRenew);
        hceCardLists.setCardListToRegister(cardListToRegister);
        hceCardLists.setCardList(cardsOK);

        return hceCardLists;
    }

    private boolean isTheMostRecentCard(List<TarjetaDto> tarjetaWCMDtoList, TarjetaDto cardFechaCaducidadAntigua){
        // Integer.valueOf throws NumberFormatException on non-digits, and substring throws if the
        // formatted date is shorter than four characters.
        int mesCadCardHceAntigua = Integer.valueOf(new CardMatcher().cardFormatDate(cardFechaCaducidadAntigua.getFechaCad()).substring(0,2));
        int anoCadCardHceAntigua =  Integer.valueOf(new CardMatcher().cardFormatDate(cardFechaCaducidadAntigua.getFechaCad()).substring(2,4));
        int mesReciente = 0;
        int anoReciente = 0;

        // Keeps the latest date among entries with the same id, comparing year before month. For
        // example, entries 1124 and 0125 give 0125, so the 1124 entry is not the most recent.
        for (int k = 0; k < tarjetaWCMDtoList.size(); k++) {
            if (tarjetaWCMDtoList.get(k).getIdTarjeta().equalsIgnoreCase(cardFechaCaducidadAntigua.getIdTarjeta())){
                int mesCParcial = Integer.valueOf(new CardMatcher().cardFormatDate(tarjetaWCMDtoList.get(k).getFechaCad()).substring(0,2));
                int anoCParcial = Integer.valueOf( new CardMatcher().cardFormatDate(tarjetaWCMDtoList.get(k).getFechaCad()).substring(2,4));

                if(anoReciente < anoCParcial || (anoReciente == anoCParcial && mesReciente < mesCParcial) ) {
                    mesReciente = mesCParcial;
                    anoReciente = anoCParcial;
                }
            }
        }
        return (mesCadCardHceAntigua == mesReciente && anoCadCardHceAntigua == anoReciente);
    }

    /**
     * True if any queued card has the same id, ignoring case. The loop does not stop at the first
     * match.
     */
    private boolean isCardPendingToRenewDuplicate(List<TarjetaDatosHce> cardListToRenew, TarjetaDatosHce tarjetaDatosHce) {
        boolean isDuplicateCard = false;
        for (int i = 0; i < cardListToRenew.size(); i++) {
            if (cardListToRenew.get(i).getTarjeta().equalsIgnoreCase(tarjetaDatosHce.getTarjeta())) {
                isDuplicateCard = true;
            }
        }
        return isDuplicateCard;
    }

    private boolean isCardPendingToRegisterDuplicate(List<TarjetaDatosHce> cardListToRegister, TarjetaDatosHce tarjetaDatosHce) {
        boolean isDuplicateCard = false;
        for (int i = 0; i < cardListToRegister.size(); i++) {
            if (cardListToRegister.get(i).getTarjeta().equalsIgnoreCase(tarjetaDatosHce.getTarjeta())) {
                isDuplicateCard = true;
            }
        }
        return isDuplicateCard;
    }

    private String addZeroToCadCardHce(String expiryDateString){
        return expiryDateString.length() ==3 ? "0".concat(String.valueOf(expiryDateString)) : expiryDateString;
    }

    private boolean isCardExpired(String validity){
        // Validity is read as seconds and compared with the current time in seconds. Equal values
        // count as expired, because 0 <= 0.
        Long validtyTime =  Long.parseLong(validity);
        Long actualTime = System.currentTimeMillis()/1000;
        return (validtyTime - actualTime) <= 0;
    }
}
