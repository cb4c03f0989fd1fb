/*
 * Message that holds private referenceId and deviceId strings and declares no accessors for them.
 */
package es.lorlavan.movilidad.hcems.interfaces.remote.messages;

public final class LoginMessage extends BaseMessage {
    private String referenceId;
    private String deviceId;
}
