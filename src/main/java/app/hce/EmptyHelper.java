/*
 * Has no fields or methods; its instances hold no state and do nothing.
 */
package app.hce;

public final class EmptyHelper {
}
