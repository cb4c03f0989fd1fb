/*
 * Wraps one public, mutable string that toString returns unchanged, including null.
 */
package es.lorlavan.movilidad.hcems.ssm;

public final class SsmText {

    public SsmText(String value) {
        this.value = value;
    }
    public String value;

    @Override
    public final String toString() {
        return value;
    }
}
