/*
 * Receives the outcome of a token request and passes it to the session callback reached through
 * the LoginCallback2 controller. It then sends a report through ReportSender. A failure reports
 * TOKEN_REQUEST with the response status code and message, and a success reports TOKEN_REQUEST as
 * successful. The report's environment flag is 1 when HceManager.getEntorno returns 1003 and 2
 * otherwise.
 */
package es.lorlavan.movilidad.hcems.wcm;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespObtenerToken;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespObtenerToken;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;
import es.lorlavan.movilidad.hcems.uil.HceManager;

final class TokenCallback2 implements InterfaceRespObtenerToken
{
	/**
	 * Gives access to the session, whose callback, context, userId and entity are read again on
	 * each response.
	 */
	private LoginCallback2 controller;
	
	TokenCallback2 ( final LoginCallback2 controller )
	{
		this.controller = controller;
	}
	
	@Override
	public final void obtenerTokenKo ( final RespObtenerToken respuesta )
	{
		// The callback is notified before the report is built, so the caller hears of the failure
		// even if reporting throws.
		this.controller.session.callback.onTokenObtainFailed ( );
		// The status message is wrapped in an Exception so it can be passed as the error detail
		// next to the status code.
		new ReportSender(this.controller.session.context, this.controller.session.userId, this.controller.session.entity.C08,
				HceManager.getEntorno(this.controller.session.context)==1003 ? 1 : 2)
				.reportError(ErrorType.TOKEN_REQUEST, respuesta.getStatus_code(), new Exception(respuesta.getStatus_msg()));

	}
	
	@Override
	public final void obtenerTokenOk ( final RespObtenerToken respuesta )
	{
		this.controller.session.callback.onTokenObtained ( respuesta );
		new ReportSender(this.controller.session.context, this.controller.session.userId, this.controller.session.entity.C08,
				HceManager.getEntorno(this.controller.session.context)==1003 ? 1 : 2)
				.reportSuccess(ErrorType.TOKEN_REQUEST);

	}
	
}
