/*
 * Response that carries a list of TarjetaDto along with the base status; the constructor stores
 * the caller's list reference, and the list is null when a status-only constructor is used.
 */
package es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos;

import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;
import es.lorlavan.movilidad.hcems.uil.UilUtils;

import java.util.List;

public class RespLogin extends UilBaseOutputDto {
	private List<TarjetaDto> tarjetas = null;

	public RespLogin(int status_code) {
		super(status_code, UilUtils.getStatusMsg(status_code));
	}

	public RespLogin(int status_code, String status_msg) {
		super(status_code, status_msg);
	}

	/**
	 * Goes through the int constructor with code 0, so the message is looked up before the list is
	 * stored.
	 */
	public RespLogin(List<TarjetaDto> tarjetas) {
		this(0);
		this.tarjetas = tarjetas;
	}

	public RespLogin(List<TarjetaDto> tarjetas, int status_code, String status_msg) {
		super(status_code, status_msg);
		this.tarjetas = tarjetas;
	}

	public List<TarjetaDto> getTarjetas() {
		return tarjetas;
	}
}
