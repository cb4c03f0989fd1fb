/*
 * Response that carries an activation code string along with the base status; activationCode stays
 * null when only a status code is given.
 */
package es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos;

import es.lorlavan.movilidad.hcems.uil.UilUtils;

public class RespAutoActivacion extends UilBaseOutputDto {
	private String activationCode = null;

	public RespAutoActivacion(int status_code) {
		super(status_code, UilUtils.getStatusMsg(status_code));
	}

	/**
	 * Chains to the int constructor, so code 0 gets its message from UilUtils.getStatusMsg before
	 * the string is stored.
	 */
	public RespAutoActivacion(String activationCode) {
		this(0);
		this.activationCode = activationCode;
	}

	public RespAutoActivacion(String activationCode, int status_code, String status_msg) {
		super(status_code, status_msg);
		this.activationCode = activationCode;
	}

	public String getAC() {
		return activationCode;
	}
}
