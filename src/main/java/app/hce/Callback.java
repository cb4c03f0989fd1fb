/*
 * Marker interface with no methods.
 */
package app.hce;

public interface Callback {
}
