/*
 * Message that holds a public label and a private secret string.
 */
package es.lorlavan.movilidad.hcems.interfaces.remote.messages;

public final class DeviceMessage extends BaseMessage {
    public String label;
    private String secret;
}
