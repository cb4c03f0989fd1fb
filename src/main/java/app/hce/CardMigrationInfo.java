/*
 * Pairs a card id with a boolean migration flag. It does not extend BaseRequest, and its only
 * constructor takes both values.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class CardMigrationInfo {
	private int idTarjeta;
	private boolean migrarCPD1;

	/**
	 * With no no-arg constructor, callers must pass both values up front. The setters can change
	 * them later.
	 */
	public CardMigrationInfo(int aIdTarjeta, boolean aMigrarCPD1) {
		idTarjeta = aIdTarjeta;
		migrarCPD1 = aMigrarCPD1;
	}

	public final int getIdTarjeta() {
		return idTarjeta;
	}

	public final void setIdTarjeta(int aIdTarjeta) {
		idTarjeta = aIdTarjeta;
	}

	public final boolean isMigrarCPD1() {
		return migrarCPD1;
	}

	public final void setMigrarCPD1(boolean aMigrarCPD1) {
		migrarCPD1 = aMigrarCPD1;
	}
}
