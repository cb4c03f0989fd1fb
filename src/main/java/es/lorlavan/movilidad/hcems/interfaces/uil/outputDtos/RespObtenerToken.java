/*
 * Response that pairs one TarjetaDto with the base status; the card is null when only a code is
 * given.
 */
package es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos;

import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;

public class RespObtenerToken extends UilBaseOutputDto {
	private TarjetaDto tarjeta = null;

	public RespObtenerToken(TarjetaDto dto, int status_code, String status_msg) {
		super(status_code, status_msg);
		this.tarjeta = dto;
	}

	public RespObtenerToken(int status_code) {
		super(status_code);
	}

	/**
	 * Uses code 0, with the message from the base class lookup.
	 */
	public RespObtenerToken(TarjetaDto tarjeta) {
		super(0);
		this.tarjeta = tarjeta;
	}

	public TarjetaDto getTarjeta() {
		return tarjeta;
	}
}
