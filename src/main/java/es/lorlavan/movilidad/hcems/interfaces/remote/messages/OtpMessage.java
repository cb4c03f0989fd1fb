/*
 * Message that holds one public code string.
 */
package es.lorlavan.movilidad.hcems.interfaces.remote.messages;

public final class OtpMessage extends BaseMessage {
    public String code;
}
