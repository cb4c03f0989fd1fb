/*
 * Message that holds one public token string.
 */
package es.lorlavan.movilidad.hcems.interfaces.remote.messages;

public final class CodeMessage extends BaseMessage {
    public String token;
}
