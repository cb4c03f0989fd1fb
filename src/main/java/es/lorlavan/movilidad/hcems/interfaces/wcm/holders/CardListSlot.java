/*
 * Holds a list of TarjetaDto in a public, mutable field.
 */
package es.lorlavan.movilidad.hcems.interfaces.wcm.holders;

import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;

import java.util.List;

/**
 * Contenedor para una lista de tarjetas.
 */
public final class CardListSlot {

	public List<TarjetaDto> cards = null;

	/**
	 * The list is stored as passed, without a copy; null is accepted.
	 */
	public CardListSlot(final List<TarjetaDto> cards) {
		this.cards = cards;
	}
}
