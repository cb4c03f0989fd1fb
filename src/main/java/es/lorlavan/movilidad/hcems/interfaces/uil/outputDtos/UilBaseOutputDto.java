/*
 * Base of the response types here, holding a status code and a message; both constructors set both
 * fields, and the message is derived from the code when none is given.
 */
package es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos;

import es.lorlavan.movilidad.hcems.uil.UilUtils;

public class UilBaseOutputDto {
	private int status_code = 0;
	private String status_msg = null;

	/**
	 * The message is looked up once at construction.
	 */
	public UilBaseOutputDto(int status_code) {
		this.status_code = status_code;
		this.status_msg = UilUtils.getStatusMsg(status_code);
	}

	public UilBaseOutputDto(int status_code, String status_msg) {
		this.status_code = status_code;
		this.status_msg = status_msg;
	}

	public int getStatus_code() {
		return status_code;
	}

	public String getStatus_msg() {
		return status_msg;
	}

	/**
	 * Changes only the code; status_msg keeps its earlier value unless setStatus_msg is also
	 * called.
	 */
	public void setStatus_code(int status_code) {
		this.status_code = status_code;
	}

	public void setStatus_msg(String status_msg) {
		this.status_msg = status_msg;
	}
}
