/*
 * Response that carries one TarjetaDto along with the base status code and message; tarjeta stays
 * null unless a constructor is given one.
 */
package es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos;

import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;

public class RespActivarTarjetaHce extends UilBaseOutputDto {
	private TarjetaDto tarjeta = null;

	public RespActivarTarjetaHce(TarjetaDto tarjeta, int status_code, String status_msg) {
		super(status_code, status_msg);
		this.tarjeta = tarjeta;
	}

	/**
	 * Leaves the card null and lets the base constructor look up the message for this code.
	 */
	public RespActivarTarjetaHce(int status_code) {
		super(status_code);
	}

	public RespActivarTarjetaHce(int status_code, String status_msg) {
		super(status_code, status_msg);
	}

	/**
	 * Uses code 0, with its message taken from the base lookup.
	 */
	public RespActivarTarjetaHce(TarjetaDto tarjeta) {
		super(0);
		this.tarjeta = tarjeta;
	}

	public TarjetaDto getTarjeta() {
		return tarjeta;
	}
}
