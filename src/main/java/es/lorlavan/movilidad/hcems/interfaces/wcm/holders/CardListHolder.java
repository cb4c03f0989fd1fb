/*
 * Holds a list of TarjetaDto in a public, mutable field.
 */
package es.lorlavan.movilidad.hcems.interfaces.wcm.holders;

import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;

import java.util.List;

/**
 * Contenedor para una lista de tarjetas.
 */
public final class CardListHolder {

    public List<TarjetaDto> cards = null;

    /**
     * The reference is stored without copying, so later changes to the caller's list show here.
     */
    public CardListHolder(final List<TarjetaDto> cards) {
        this.cards = cards;
    }
}
