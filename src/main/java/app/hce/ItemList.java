/*
 * Growable array of Element values: add doubles capacity when full, while clear resets the count
 * but keeps the array and its old references.
 */
package app.hce;

import java.util.Arrays;

public class ItemList extends Element {

    public final void add(Element element) {
        if (this.count+1 > this.items.length) {
            this.items = Arrays.copyOf(this.items, this.items.length* 2);
        }
        this.items[this.count] = element;
        this.count += 1;
    }

    public final void clear() {
        this.count = 0;
    }

    protected Element items [] = new Element[4];
    protected int count = 0;

}
