/*
 * Response that carries only a status; constructors without a message let the base class derive it
 * from the code, and the no-argument constructor uses 0.
 */
package es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos;

public class RespDesactivarTarjetaHce extends UilBaseOutputDto {
	public RespDesactivarTarjetaHce() {
		super(0);
	}

	public RespDesactivarTarjetaHce(int status_code) {
		super(status_code);
	}

	public RespDesactivarTarjetaHce(int status_code, String status_msg) {
		super(status_code, status_msg);
	}
}
