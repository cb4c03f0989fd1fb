/*
 * Request body that adds one application identifier string to the fields inherited from
 * BaseRequest. Jackson skips any unknown JSON properties.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class AppIdInfo extends BaseRequest {
	private String idAplicacion;

	public final String getIdAplicacion() {
		return idAplicacion;
	}

	public final void setIdAplicacion(String aIdAplicacion) {
		idAplicacion = aIdAplicacion;
	}
}
