/*
 * Response that holds an idDispositivo string and an activada flag along with the base status;
 * both can still be changed through setters after construction.
 */
package es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos;

import es.lorlavan.movilidad.hcems.uil.UilUtils;

public class RespInicializacion extends UilBaseOutputDto {
	private String idDispositivo = null;
	private boolean activada = false;

	public RespInicializacion(int status_code) {
		super(status_code, UilUtils.getStatusMsg(status_code));
	}

	/**
	 * Sets code 0 and its looked-up message directly instead of chaining to the int constructor,
	 * which gives the same result.
	 */
	public RespInicializacion(String idDispositivo, boolean activada) {
		super(0, UilUtils.getStatusMsg(0));
		this.idDispositivo = idDispositivo;
		this.activada = activada;
	}

	/**
	 * Chains to the int constructor so the message matches status_code, then overwrites the null
	 * and false defaults.
	 */
	public RespInicializacion(String idDispositivo, boolean activada, int status_code) {
		this(status_code);
		this.idDispositivo = idDispositivo;
		this.activada = activada;
	}

	public String getIdDispositivo() {
		return idDispositivo;
	}

	public boolean isActivada() {
		return activada;
	}

	public void setActivada(boolean activada) {
		this.activada = activada;
	}

	public void setIdDispositivo(String idDispositivo) {
		this.idDispositivo = idDispositivo;
	}
}
