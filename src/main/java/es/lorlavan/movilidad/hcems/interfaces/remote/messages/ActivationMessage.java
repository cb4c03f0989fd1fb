/*
 * Message with four public identity strings: document, name, surname and phone.
 */
package es.lorlavan.movilidad.hcems.interfaces.remote.messages;

public final class ActivationMessage extends BaseMessage {
    public String document;
    public String name;
    public String surname;
    public String phone;
}
