/*
 * Single-constant enum whose constant carries the integer 212 in value.
 */
package app.hce;

public enum OobSetting {
    OOB(212);

    public final int value;

    OobSetting(final int cod) {
        this.value = cod;
    }
}
