/*
 * Holds a list of strings in a public, mutable field.
 */
package es.lorlavan.movilidad.hcems.interfaces.wcm.holders;

import java.util.ArrayList;
import java.util.List;

public final class StringListHolder {

    public List<String> values = new ArrayList<>();

    /**
     * This is the only constructor, so it always replaces the initial empty ArrayList; a null
     * argument leaves values null.
     */
    public StringListHolder(final List<String> values) {
        this.values = values;
    }
}
