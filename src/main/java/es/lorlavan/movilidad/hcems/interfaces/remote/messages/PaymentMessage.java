/*
 * Message with a card id, an integer type and status, and alias, reference and pin strings.
 */
package es.lorlavan.movilidad.hcems.interfaces.remote.messages;

public final class PaymentMessage extends BaseMessage {
    public String cardId;
    public int type;
    public int status;
    public String alias;
    public String reference;
    public String pin;
}
