/*
 * Response that wraps a list of TarjetaDto with the base status; the list stays null for
 * status-only construction and otherwise holds the caller's reference.
 */
package es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos;

import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;

import java.util.List;

public class RespObtenerTarjetas extends UilBaseOutputDto {
	private List<TarjetaDto> tarjetas = null;

	public RespObtenerTarjetas(int status_code) {
		super(status_code);
	}

	public RespObtenerTarjetas(int status_code, String status_msg) {
		super(status_code, status_msg);
	}

	/**
	 * Code 0 goes to the single-argument base constructor, which derives the message.
	 */
	public RespObtenerTarjetas(List<TarjetaDto> tarjetas) {
		super(0);
		this.tarjetas = tarjetas;
	}

	/**
	 * The explicit message replaces the lookup; a null list is stored as it is.
	 */
	public RespObtenerTarjetas(List<TarjetaDto> tarjetas, int status_code, String status_msg) {
		super(status_code, status_msg);		
		
		this.tarjetas = tarjetas;
	}

	public List<TarjetaDto> getTarjetas() {
		return tarjetas;
	}
}
