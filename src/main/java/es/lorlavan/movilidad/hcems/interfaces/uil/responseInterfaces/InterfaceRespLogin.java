package es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespLogin;

/**
 * Resultado de la operacion login: loginOk si termina bien, loginKo con el codigo de error.
 */
public interface InterfaceRespLogin {

	void loginOk(RespLogin respLogin);

	void loginKo(RespLogin respLogin);
}
