/*
 * Message with an integer type and count, plus text and value strings.
 */
package es.lorlavan.movilidad.hcems.interfaces.remote.messages;

public final class TransactionMessage extends BaseMessage {
    public int type;
    public String text;
    public String value;
    public int count;
}
