/*
 * Mutable holder for one TarjetaDto; the field is public and may be replaced directly.
 */
package es.lorlavan.movilidad.hcems.interfaces.wcm.holders;

import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;

/**
 * Contenedor para una tarjeta.
 */
public final class CardRef {

    public TarjetaDto card = null;

    /**
     * No null check, so a null card is stored as is.
     */
    public CardRef(final TarjetaDto card) {
        this.card = card;
    }
}
