package app.hce;

import java.util.Comparator;

/**
 * Contact comparator to order the Bizum contact list: Bizum contacts at the top,
 * then by name from A to Z.
 */
public final class ContactComparator implements Comparator<BizumContact> {
    @Override
    public final int compare(BizumContact object1,BizumContact object2) {
        // Arguments are swapped so Bizum contacts sort first. Ties compare names ignoring case,
        // and names must be non-null.
        int compare1 = Boolean.compare(object2.isBizum(), object1.isBizum());
        return (compare1 == 0) ? object1.getNombre().compareToIgnoreCase(object2.getNombre()) : compare1;
    }
}
