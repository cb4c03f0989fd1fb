/*
 * Request body for a person-to-person operation. It adds a receiver user id, an operation id, an
 * amount, a timestamp, a type and an account id to the BaseRequest fields. Jackson skips any
 * unknown incoming properties.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class C2COperation extends BaseRequest {
	/**
	 * Type codes are offered as constants, but nothing in this class checks tipo against them, so
	 * any string can be set.
	 */
	public static final String TIPO_OPERACION_INVITAR_A_CLIENTE = "C2CSOED";
	public static final String TIPO_OPERACION_ACEPTAR_SOLICITUD = "C2CSOASD";

	private String idUsuarioReceptor;
	private String idOperacion;
	/**
	 * The amount and the timestamp below stay raw strings, with no parsing or format check in this
	 * class.
	 */
	private String importe;
	private String fechaHora;
	private String tipo;
	/**
	 * Because this is a primitive int, it reads 0 when it is never set or is absent from the JSON,
	 * never null.
	 */
	private int idCuenta;

	public final String getIdUsuarioReceptor() {
		return idUsuarioReceptor;
	}

	public final void setIdUsuarioReceptor(String aIdUsuarioReceptor) {
		idUsuarioReceptor = aIdUsuarioReceptor;
	}

	public final String getIdOperacion() {
		return idOperacion;
	}

	public final void setIdOperacion(String aIdOperacion) {
		idOperacion = aIdOperacion;
	}

	public final int getIdCuenta() {
		return idCuenta;
	}

	public final void setIdCuenta(int aIdCuenta) {
		idCuenta = aIdCuenta;
	}

	public final String getFechaHora() {
		return fechaHora;
	}

	public final void setFechaHora(String aFechaHora) {
		fechaHora = aFechaHora;
	}

	public final String getTipo() {
		return tipo;
	}

	public final void setTipo(String aTipo) {
		tipo = aTipo;
	}

	public final String getImporte() {
		return importe;
	}

	public final void setImporte(String aImporte) {
		importe = aImporte;
	}
}
