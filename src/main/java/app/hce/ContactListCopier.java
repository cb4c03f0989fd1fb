package app.hce;

import com.lorlavan.walletmb.modelos.ContactoAgenda;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds copies of phone-book contact lists.
 *
 * @see ContactoAgenda
 */
public final class ContactListCopier {

    /**
     * Creates a copy of the given contact list using the
     * {@link ContactoAgenda#ContactoAgenda(ContactoAgenda)} copy constructor.
     *
     * @param source list of phone-book contacts to copy
     * @return a new list with copied {@link ContactoAgenda} instances
     */
    public static List<ContactoAgenda> copyContacts(List<ContactoAgenda> source) {
        // Each element goes through the copy constructor, so the result is a new list of new
        // objects; a null source throws NullPointerException.
        List<ContactoAgenda> copy = new ArrayList<>();
        for (ContactoAgenda contacto : source) {
            copy.add(new ContactoAgenda(contacto));
        }
        return copy;
    }
}
