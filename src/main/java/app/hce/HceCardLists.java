/*
 * Groups three lists of TarjetaDatosHce cards: cards to renew, cards to register, and cards
 * available. Each list reference is stored and returned as given, and it is null until set.
 */
package app.hce;

import es.lorlavan.wmb.library2.domain.entities.dtos.hce.TarjetaDatosHce;

import java.util.List;

public final class HceCardLists {
	private List<TarjetaDatosHce> cardListToRenew;
	private List<TarjetaDatosHce> cardListToRegister;
	private List<TarjetaDatosHce> cardListAvailable;

	public final List<TarjetaDatosHce> getCardListToRenew() {
		return cardListToRenew;
	}

	public final void setCardListToRenew(List<TarjetaDatosHce> aCardListToRenew) {
		cardListToRenew = aCardListToRenew;
	}

	public final List<TarjetaDatosHce> getCardListToRegister() {
		return cardListToRegister;
	}

	public final void setCardListToRegister(List<TarjetaDatosHce> aCardListToRegister) {
		cardListToRegister = aCardListToRegister;
	}

	public final List<TarjetaDatosHce> getCardListAvailable() {
		return cardListAvailable;
	}

	/**
	 * This setter is named setCardList, yet it fills cardListAvailable, the same list that
	 * getCardListAvailable returns.
	 */
	public final void setCardList(List<TarjetaDatosHce> aCardListAvailable) {
		cardListAvailable = aCardListAvailable;
	}
}
