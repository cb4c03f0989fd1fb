/*
 * Response that carries only a status; its message always comes from UilUtils.getStatusMsg, and
 * the no-argument constructor chains with code 0.
 */
package es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos;

import es.lorlavan.movilidad.hcems.uil.UilUtils;

public class RespEliminarDatosLibreria extends UilBaseOutputDto {
	public RespEliminarDatosLibreria() {
		this(0);
	}

	public RespEliminarDatosLibreria(int status_code) {
		super(status_code, UilUtils.getStatusMsg(status_code));
	}
}
