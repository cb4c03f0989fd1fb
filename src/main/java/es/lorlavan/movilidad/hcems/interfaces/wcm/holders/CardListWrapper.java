/*
 * Keeps a list of TarjetaDto in a private field set only by the constructor.
 */
package es.lorlavan.movilidad.hcems.interfaces.wcm.holders;

import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;

import java.util.List;

/**
 * Contenedor para una lista de tarjetas.
 */
public final class CardListWrapper {

    private List<TarjetaDto> cards = null;

    /**
     * The reference is stored without copying, so later changes to the caller's list show here.
     */
    public CardListWrapper(final List<TarjetaDto> cards) {
        this.cards = cards;
    }
}
