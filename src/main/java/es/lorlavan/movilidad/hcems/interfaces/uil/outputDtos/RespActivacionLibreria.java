/*
 * Response that carries only a status; its message always comes from UilUtils.getStatusMsg for the
 * code, and the no-argument constructor uses code 0.
 */
package es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos;

import es.lorlavan.movilidad.hcems.uil.UilUtils;

public class RespActivacionLibreria extends UilBaseOutputDto {
	public RespActivacionLibreria() {
		this(0);
	}

	public RespActivacionLibreria(int status_code) {
		super(status_code, UilUtils.getStatusMsg(status_code));
	}
}
