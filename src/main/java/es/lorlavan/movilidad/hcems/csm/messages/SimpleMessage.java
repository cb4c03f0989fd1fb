package es.lorlavan.movilidad.hcems.csm.messages;

import es.lorlavan.movilidad.hcems.interfaces.remote.messages.PairMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.ResponseMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.SignedMessage;

/// Mensaje genérico
public final class SimpleMessage extends BaseMessage {

	///	Constructor
    public SimpleMessage(String idUsuario, String idDispositivo, String version, PairMessage datos) { super(idUsuario, idDispositivo, version, datos); }

	///	Constructor
    public SimpleMessage(String idUsuario, String idDispositivo, String version, ResponseMessage datos) { super(idUsuario, idDispositivo, version, datos); }

	///	Constructor
    public SimpleMessage(String idUsuario, String idDispositivo, String version, SignedMessage datos) { super(idUsuario, idDispositivo, version, datos); }
}
