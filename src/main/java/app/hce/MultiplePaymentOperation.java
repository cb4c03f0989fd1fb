/*
 * Request data for an operation made of several payments, on top of what OtpOperation holds: a
 * list of PaymentOperation actions plus one shared amount, account id, multiple-operation id and
 * concept. InstantPayment and ScheduledPayment inherit these fields unchanged, and nothing here
 * ties the amount to the list entries.
 */
package app.hce;

import java.util.List;

public class MultiplePaymentOperation extends OtpOperation {

	/**
	 * The setter stores the caller's list reference as is, so later changes to that list show
	 * here.
	 */
	private List<PaymentOperation> listaAcciones;

	/**
	 * Importe de la operación.
	 */
	private String importe;
	/**
	 * Identificador de la cuenta.
	 */
	private Integer idCuenta;
	/**
	 * Identificador de la operación múltiple.
	 */
	private String idOperacionMultiple;
	/**
	 * Concepto de la operación.
	 */
	private String concepto;
	public List<PaymentOperation> getListaAcciones() {
		return listaAcciones;
	}
	public void setListaAcciones(List<PaymentOperation> listaAcciones) {
		this.listaAcciones = listaAcciones;
	}
	public String getImporte() {
		return importe;
	}
	public void setImporte(String importe) {
		this.importe = importe;
	}
	public Integer getIdCuenta() {
		return idCuenta;
	}
	public void setIdCuenta(Integer idCuenta) {
		this.idCuenta = idCuenta;
	}
	public String getIdOperacionMultiple() {
		return idOperacionMultiple;
	}
	public void setIdOperacionMultiple(String idOperacionMultiple) {
		this.idOperacionMultiple = idOperacionMultiple;
	}
	public String getConcepto() {
		return concepto;
	}
	public void setConcepto(String concepto) {
		this.concepto = concepto;
	}
}
