/*
 * Response holder for a bulk operation: on top of BaseResponse it carries a list of PayeeData
 * entries, the multiple-operation id, the validacionAutenticacion flag and the comision value,
 * each behind a plain getter and setter.
 */
package app.hce;

import java.util.List;

public class BulkOperationResponse extends BaseResponse {
	/**
	 * Indica si se requiere autenticación.
	 */
	private Boolean validacionAutenticacion;
	/**
	 * Datos de las operaciones.
	 */
	private List<PayeeData> datos;

	private String idOperacionMultiple;

	/**
	 * A primitive int, so an unset comision reads as 0, while the Boolean flag reads as null.
	 */
	private int comision;

	public BulkOperationResponse() {
	}

	public List<PayeeData> getDatos() {
		return datos;
	}

	public void setDatos(List<PayeeData> datos) {
		this.datos = datos;
	}

	public String getIdOperacionMultiple() {
		return idOperacionMultiple;
	}

	public void setIdOperacionMultiple(String idOperacionMultiple) {
		this.idOperacionMultiple = idOperacionMultiple;
	}

	public Boolean getValidacionAutenticacion() {
		return validacionAutenticacion;
	}

	public void setValidacionAutenticacion(Boolean validacionAutenticacion) {
		this.validacionAutenticacion = validacionAutenticacion;
	}

	public int getComision() {
		return comision;
	}

	public void setComision(int comision) {
		this.comision = comision;
	}
}
