/*
 * Pairs a validity check with a reset operation for implementing types.
 */
package app.hce;

public interface Resettable {

    boolean isValid();

    void reset();
}
