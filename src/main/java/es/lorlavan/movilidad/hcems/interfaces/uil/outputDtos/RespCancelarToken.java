/*
 * Response that holds a TarjetaDto along with the base status; a setter lets the card be replaced
 * after construction.
 */
package es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos;

import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;

public class RespCancelarToken extends UilBaseOutputDto {
	private TarjetaDto tarjeta = null;

	public RespCancelarToken(TarjetaDto tarjeta, int status_code, String status_msg) {
		super(status_code, status_msg);
		this.tarjeta = tarjeta;
	}

	/**
	 * Leaves tarjeta null, and the base class looks up the message for the code.
	 */
	public RespCancelarToken(int status_code) {
		super(status_code);
	}

	public RespCancelarToken(TarjetaDto tarjeta) {
		super(0);
		this.tarjeta = tarjeta;
	}

	public TarjetaDto getTarjeta() {
		return tarjeta;
	}

	public void setTarjeta(TarjetaDto tarjeta) {
		this.tarjeta = tarjeta;
	}
}
