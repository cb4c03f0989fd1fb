/*
 * Message with no fields of its own beyond the BaseMessage bookkeeping.
 */
package es.lorlavan.movilidad.hcems.interfaces.remote.messages;

public final class EmptyMessage extends BaseMessage {
}
