package app.hce;

import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;
import es.lorlavan.wmb.library2.domain.entities.dtos.hce.TarjetaDatosHce;

import java.util.List;

/** 
Finds a card object by comparision.
*/ 
public final class CardMatcher {
  /**
   * Finds the card matching the Hce card number and expiry date.
   * @param cards List of cards.
   * @param cardLib Hce card.
   * @return the matching card, or null.
   */
    public final TarjetaDto getCardHce(List<TarjetaDto> cards, TarjetaDatosHce cardLib) {
        if (cards != null && cards.size() > 0) {
            if(cardLib != null) {
                for (int t = 0; t < cards.size(); t++) {
                    if(cards.get(t) != null && cards.get(t).getFechaCad()!=null && !cards.get(t).getFechaCad().isEmpty()) {
                        String strFechaComparar = cardFormatDate(cards.get(t).getFechaCad());
                        if(strFechaComparar == null || strFechaComparar.isEmpty()) {
                            return null;
                        } else if (cards.get(t).getIdTarjeta().equals(cardLib.getTarjeta()) && strFechaComparar.equals(cardLib.getCaducidad())) {
                            return cards.get(t);
                        }
                    }
                }
            }
        }
        return null;
    }
    
  /**
   * Finds the Hce card matching the card number and expiry date, copying the card's token uses to it.
   * @param cardsLib List Hce cards.
   * @param card card to look for.
   * @return the matching Hce card, or null.
   */
    public final TarjetaDatosHce getCardSmm (List<TarjetaDatosHce> cardsLib, TarjetaDto card){
        if (cardsLib != null && card != null && card.getFechaCad() != null) {
            String strFechaComparar = cardFormatDate(card.getFechaCad());
            for (int t = 0; t < cardsLib.size(); t++) {
                if (cardsLib.get(t).getTarjeta().equals(card.getIdTarjeta()) && cardsLib.get(t).getCaducidad().equals(strFechaComparar)) {
                    cardsLib.get(t).setUsosToken(card.getUsosToken());
                    return cardsLib.get(t);
                }
            }
        }
        return null;
    }
    
  /**
   * Pads the card date with a leading zero when it is shorter than four characters.
   * @param fechaComparar card date.
   * @return the card date in four-character format.
   */
  public final String cardFormatDate(String fechaComparar) {
    String fechaFormatCorrecto = fechaComparar;
    if(fechaComparar.length()<4){
      fechaFormatCorrecto = "0"+fechaComparar;
    }
    return fechaFormatCorrecto;
  }
  
}
