/*
 * Response that may carry an action string and a TarjetaDto along with the base status; either
 * field stays null when its constructor omits it. Constructors without an explicit message take it
 * from UilUtils.getStatusMsg for the code.
 */
package es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos;

import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;
import es.lorlavan.movilidad.hcems.uil.UilUtils;

public class RespGestionarMensajePush extends UilBaseOutputDto {
	private String action = null;
	private TarjetaDto tarjeta = null;

	public RespGestionarMensajePush(int status_code) {
		super(status_code, UilUtils.getStatusMsg(status_code));
	}

	public RespGestionarMensajePush(int status_code, String status_msg) {
		super(status_code, status_msg);
	}

	/**
	 * Chains to the int constructor with code 0, so the message is set before the action is
	 * stored.
	 */
	public RespGestionarMensajePush(String action) {
		this(0);
		this.action = action;
	}

	public RespGestionarMensajePush(String action, int status_code, String status_msg) {
		super(status_code, status_msg);
		this.action = action;
	}

	/**
	 * Takes the same code 0 path, then stores both action and card.
	 */
	public RespGestionarMensajePush(String action, TarjetaDto tarjeta) {
		this(0);
		this.action = action;
		this.tarjeta = tarjeta;
	}

	public RespGestionarMensajePush(String action, TarjetaDto tarjeta, int status_code, String status_msg) {
		super(status_code, status_msg);
		this.action = action;
		this.tarjeta = tarjeta;
	}

	public String getAction() {
		return action;
	}

	public TarjetaDto getTarjeta() {
		return tarjeta;
	}
}
