package app.hce;

/**
 * Referencia a operación.
 */
public class OperationReference extends AttemptsResponse {
	/**
	 * Identificador de la operación
	 */
	private String idOperacion;

	/**
	 * Constructor por defecto
	 */
	public OperationReference() {

	}


	/**
	 * Only adds idOperacion to what AttemptsResponse carries; it is null until set.
	 */
	public String getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(String idOperacion) {
		this.idOperacion = idOperacion;
	}
}
