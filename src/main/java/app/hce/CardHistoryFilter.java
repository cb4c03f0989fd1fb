/*
 * Filter for a card history query, layered on BaseRequest. It holds a card id, start and end dates
 * as plain strings, and a label for the data source.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class CardHistoryFilter extends BaseRequest {
	/**
	 * These are possible data-source labels, but origenDatos is a free string and is never checked
	 * against them here.
	 */
	public static final String ORIGEN_DATOS_KRONOS = "KRONOS";
	public static final String ORIGEN_DATOS_ENTIDAD = "ENTIDAD";

	/**
	 * Because this is a primitive int, it defaults to 0 when unset.
	 */
	private int idTarjeta;
	private String fechaFinal;
	private String fechaInicial;
	private String origenDatos;

	public final String getFechaInicial() {
		return fechaInicial;
	}

	public final void setFechaInicial(String aFechaInicial) {
		fechaInicial = aFechaInicial;
	}

	public final String getFechaFinal() {
		return fechaFinal;
	}

	public final void setFechaFinal(String aFechaFinal) {
		fechaFinal = aFechaFinal;
	}

	public final int getIdTarjeta() {
		return idTarjeta;
	}

	public final void setIdTarjeta(int aIdTarjeta) {
		idTarjeta = aIdTarjeta;
	}

	public final String getOrigenDatos() {
		return origenDatos;
	}

	public final void setOrigenDatos(String aOrigenDatos) {
		origenDatos = aOrigenDatos;
	}
}
