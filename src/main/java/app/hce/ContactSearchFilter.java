package app.hce;

import com.lorlavan.walletmb.modelos.ContactoAgenda;
import com.lorlavan.walletmb.modelos.TelefonoContacto;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ContactSearchFilter {
    public final SearchView view;
    public final int maxSelection;
    public List<ContactoAgenda> allContacts;
    public List<ContactoAgenda> filteredContacts = null;
    public List<Object> selectedItems;
    public boolean multipleMode = false;

    /**
     * maxSelection is read once, at construction. selectedItems is the same list object as
     * AppPreferences.selectedItems, so adding or clearing here changes the shared list.
     */
    public ContactSearchFilter(SearchView view) {
        this.view = view;
        this.maxSelection = AppPreferences.getInstance().bizumContactsCount;
        this.allContacts = ContactListCopier.copyContacts(AppPreferences.getInstance().agendaContacts);
        this.selectedItems = AppPreferences.getInstance().listItems;
    }

    /**
     * Removes all current selections, clears the result list, and
     * re-renders the full contact set so the user can start fresh.
     */
    public final void confirmSelection() {
        Iterator it = this.selectedItems.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Flags are cleared before the list is emptied; clearing the list alone would leave
            // these contacts marked selected.
            if (next instanceof ContactoAgenda) {
                ((ContactoAgenda) next).setSeleccionado(false);
            } else if (next instanceof TelefonoContacto) {
                ((TelefonoContacto) next).setNumeroSeleccionado(false);
            }
        }
        this.selectedItems.clear();
        this.view.resetFilters();
        this.view.hideSelectionBar();
        this.view.refreshSelection();
        this.view.showError();
        this.view.hideEmpty();
        this.view.hideProgress();
        // Multiple selection mode is left on reset, and the view is told.
        if (this.multipleMode) {
            this.multipleMode = false;
            this.view.changeSelectionMode(false);
        }
        this.view.showProgress();
        this.filteredContacts = new ArrayList();
        this.filteredContacts.addAll(this.allContacts);
        this.view.showResultList(this.filteredContacts);
    }

    /**
     * Checks whether a phone number is already in the selected items list.
     * Handles international prefixes (0034 and +34) by stripping them before comparing.
     *
     * @param str The phone number string to search for.
     * @return True if the phone number is already selected, false otherwise.
     */
    public final boolean containsPhone(String str) {
        String substring;
        // Numbers without either prefix are compared whole. Matching uses contains, so 600111
        // matches a stored +34600111222. Contacts with no numbers are skipped.
        if (str.startsWith("+34")) {
            substring = str.substring(3);
        } else if (str.startsWith("0034")) {
            substring = str.substring(4);
        } else {
            substring = "";
        }
        if (!substring.isEmpty()) {
            str = substring;
        }
        Iterator it = this.selectedItems.iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                if (next instanceof ContactoAgenda) {
                    ContactoAgenda contactoAgenda = (ContactoAgenda) next;
                    if (contactoAgenda.getTelefonosContacto().size() == 1) {
                        if (contactoAgenda.getTelefonosContacto().get(0).getNumero().contains(str)) {
                            return true;
                        }
                    } else if (contactoAgenda.getTelefonosContacto().size() > 1) {
                        Iterator it2 = contactoAgenda.getTelefonosContacto().iterator();
                        while (it2.hasNext()) {
                            if (((TelefonoContacto) it2.next()).getNumero().contains(str)) {
                                return true;
                            }
                        }
                    } else {
                        continue;
                    }
                } else if ((next instanceof TelefonoContacto) && ((TelefonoContacto) next).getNumero().contains(str)) {
                    return true;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Searches through all contacts (allContacts) and adds matching contacts to the given result list.
     * A contact matches if the query is found in the lower-cased name (accents ignored)
     * or in any of its phone numbers. Contacts already in the list are skipped.
     * Stores the count of matching Bizum-active contacts.
     * Also marks matching contacts that are currently selected.
     *
     * @param list The list to fill with matching contacts.
     * @param str  The search string.
     */
    public final void filterContacts(List<ContactoAgenda> list, String str) {
        boolean z;
        boolean z2;
        int bizumContactsCount = 0;
        for (ContactoAgenda contactoAgenda : this.allContacts) {
            if (list.size() == 0) {
                z = false;
            } else {
                z = false;
                for (ContactoAgenda contactoAgenda2 : list) {
                    if (contactoAgenda.getIdContacto() == contactoAgenda2.getIdContacto()) {
                        z = true;
                    }
                }
            }
            if (!z) {
                Iterator it = contactoAgenda.getTelefonosContacto().iterator();
                boolean z3 = false;
                while (it.hasNext()) {
                    TelefonoContacto telefonoContacto = (TelefonoContacto) it.next();
                    if (telefonoContacto.getNumero().trim().contains(str)) {
                        z3 = true;
                    }
                    // Only the name is lower-cased, so a query must already be lower case to match
                    // names. NFD plus dropping non-ASCII turns José into Jose. The name check runs
                    // once per number, so a contact with no numbers never matches.
                    if (Normalizer.normalize(contactoAgenda.getNombre().trim().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").contains(Normalizer.normalize(str, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", ""))) {
                        z2 = true;
                    } else {
                        z2 = z3;
                    }
                    z3 = z2;
                }
                if (z3) {
                    if (contactoAgenda.isBizumActivo()) {
                        bizumContactsCount++;
                    }
                    Iterator it2 = this.selectedItems.iterator();
                    while (it2.hasNext()) {
                        Object next = it2.next();
                        if (next instanceof ContactoAgenda) {
                            ContactoAgenda contactoAgenda3 = (ContactoAgenda) next;
                            // A selected contact is recognised by its first number and owner name,
                            // ignoring case, not by identity.
                            if (contactoAgenda3.getTelefonosContacto().get(0).getNumero().equalsIgnoreCase(contactoAgenda.getTelefonosContacto().get(0).getNumero()) && contactoAgenda3.getTelefonosContacto().get(0).getContactoAgenda().getNombre().equalsIgnoreCase(contactoAgenda.getTelefonosContacto().get(0).getContactoAgenda().getNombre())) {
                                contactoAgenda.setSeleccionado(true);
                            }
                        }
                    }
                    list.add(contactoAgenda);
                }
            }
        }
        // Overwrites the shared count with this pass's matches; contacts skipped because they were
        // already in list are not counted.
        AppPreferences.getInstance().bizumContactsCount = bizumContactsCount;
    }

    /**
     * Marks a contact as selected and adds it to the selected items list.
     * If the max selection limit is reached, notifies the view.
     *
     * @param contact The contact selected.
     */
    public final void selectContact(ContactoAgenda contact) {
        contact.setSeleccionado(true);
        this.selectedItems.add(contact);
        this.view.updateSelectionBar();
        this.view.showSelectedCount(this.selectedItems.size());
        // The limit is AppSettings.currentLevel. The contact is added before the check, so
        // showLimitReached fires on the selection that reaches the limit and on every one after
        // it.
        if (this.selectedItems.size() >= AppSettings.currentLevel) {
            this.view.showLimitReached();
        }
    }
}
