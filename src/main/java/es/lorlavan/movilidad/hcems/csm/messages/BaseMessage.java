/*
 * Abstract root of the command messages in this package. It stores the user id, device id, version
 * and a payload typed as the remote messages package's BaseMessage, which has the same simple name
 * and so is written fully qualified. The constructor sets the fields once and they are only read
 * afterwards.
 */
package es.lorlavan.movilidad.hcems.csm.messages;


/// Clase base para comandos.
public abstract class BaseMessage {

	private String idUsuario;
	private String idDispositivo;
	private String version;
	private es.lorlavan.movilidad.hcems.interfaces.remote.messages.BaseMessage datos;

	/// Constructor
	public BaseMessage(String id, String dispositivo, String version, es.lorlavan.movilidad.hcems.interfaces.remote.messages.BaseMessage data) {
		idUsuario = id;
		idDispositivo = dispositivo;
		this.version = version;
		datos = data;
	}

	public es.lorlavan.movilidad.hcems.interfaces.remote.messages.BaseMessage getDatos() { return datos; }

	public String getIdDispositivo() { return idDispositivo; }

	public String getIdUsuario() { return idUsuario; }

	public String getVersion() { return version; }
}
