/*
 * Extends BaseRequest and reports an operation name, a type and a result, optionally with a list
 * of CardId card ids. There is no no-arg constructor, so callers must always supply the first
 * three values.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class OperationResponse extends BaseRequest {
	private String operativa;
	private String tipo;
	private String resultado;
	private List<CardId> idTarjeta;

	/**
	 * The three-argument form leaves idTarjeta null, so anyone reading getIdTarjeta must handle
	 * null.
	 */
	public OperationResponse(String aOperativa, String aTipo, String aResultado) {
		operativa = aOperativa;
		tipo = aTipo;
		resultado = aResultado;
	}

	/**
	 * Stores the given list reference itself, so later changes made to that list also show through
	 * getIdTarjeta.
	 */
	public OperationResponse(String aOperativa, String aTipo, String aResultado, List<CardId> someIdTarjeta) {
		operativa = aOperativa;
		tipo = aTipo;
		resultado = aResultado;
		idTarjeta = someIdTarjeta;
	}

	public final String getOperativa() {
		return operativa;
	}

	public final void setOperativa(String aOperativa) {
		operativa = aOperativa;
	}

	public final String getTipo() {
		return tipo;
	}

	public final void setTipo(String aTipo) {
		tipo = aTipo;
	}

	public final String getResultado() {
		return resultado;
	}

	public final void setResultado(String aResultado) {
		resultado = aResultado;
	}

	public final List<CardId> getIdTarjeta() {
		return idTarjeta;
	}

	public final void setIdTarjeta(List<CardId> someIdTarjeta) {
		idTarjeta = someIdTarjeta;
	}
}
