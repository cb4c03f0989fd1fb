/*
 * Response that holds one TarjetaDto with the base status; construction with only a status leaves
 * the card null.
 */
package es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos;

import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;

public class RespObtenerTarjetaActiva extends UilBaseOutputDto {
	private TarjetaDto tarjeta = null;

	/**
	 * Passes only the code, so the base class fills in the message with UilUtils.getStatusMsg.
	 */
	public RespObtenerTarjetaActiva(int status_code) {
		super(status_code);
	}

	public RespObtenerTarjetaActiva(TarjetaDto tarjeta) {
		super(0);
		this.tarjeta = tarjeta;
	}

	public RespObtenerTarjetaActiva(TarjetaDto tarjeta, int status_code, String status_msg) {
		super(status_code, status_msg);		
		
		this.tarjeta = tarjeta;
	}

	public TarjetaDto getTarjeta() {
		return tarjeta;
	}
}
