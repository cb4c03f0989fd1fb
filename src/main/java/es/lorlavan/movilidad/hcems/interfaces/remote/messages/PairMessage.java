/*
 * Message that holds a public name string and a public value string as a pair.
 */
package es.lorlavan.movilidad.hcems.interfaces.remote.messages;

public class PairMessage extends BaseMessage {
    public String name;
    public String value;
}
