package es.lorlavan.movilidad.hcems.csm.messages;

import es.lorlavan.movilidad.hcems.interfaces.model.data.MessageData;

/// Clase base para comandos.
public abstract class BaseMessage {

	private String idUsuario;
	private String idDispositivo;
	private String version;
	private MessageData datos;

	/// Constructor
	public BaseMessage(String id, String dispositivo, String version, MessageData data) {
		idUsuario = id;
		idDispositivo = dispositivo;
		this.version = version;
		datos = data;
	}

	public MessageData getDatos() { return datos; }

	public String getIdDispositivo() { return idDispositivo; }

	public String getIdUsuario() { return idUsuario; }

	public String getVersion() { return version; }
}
