/*
 * One method receives a full RespObtenerToken response; the failure method takes no arguments, so
 * it passes no details.
 */
package es.lorlavan.movilidad.hcems.interfaces.wcm.listeners;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespObtenerToken;

public interface TokenObtainListener {
	void onTokenObtained(RespObtenerToken response);
	void onTokenObtainFailed();
}
