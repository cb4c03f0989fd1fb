/*
 * Pairs a text with a boolean flag in two public, mutable fields.
 */
package es.lorlavan.movilidad.hcems.interfaces.wcm.holders;

public final class TextFlag {

    public String text = null;
    public boolean enabled = false;

    /**
     * Both values are stored as passed; a null text is kept.
     */
    public TextFlag(final String text, final boolean enabled) {
        this.text = text;
        this.enabled = enabled;
    }
}
