/*
 * Runs a BizumContactsTask and merges each returned BizumContact into the contacts list: a contact
 * with the same trimmed name gains the number, otherwise a new one-number contact is created. A
 * second pass flags every phone whose number exactly matches a Bizum-enabled result, then marks
 * and counts those contacts. The whole list and the count go to the listener. The list starts
 * empty and is kept across sync calls, so results accumulate; resetExecutor replaces the task with
 * a new one built the same way.
 */
package app.hce;

import com.lorlavan.walletmb.modelos.ContactoAgenda;
import com.lorlavan.walletmb.modelos.TelefonoContacto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Fetches remote Bizum-enabled contacts and merges them into the local
 * phone-book contact list, marking which numbers support Bizum.
 */
public final class ContactSync {

    public BizumContactsTask executor;
    List<ContactoAgenda> contacts;
    ContactSyncListener listener;

    public ContactSync(ContactSyncListener listener) {
        this.contacts = new ArrayList<>();
        this.listener = listener;
        this.executor = new BizumContactsTask(new HceBridge());
    }

    public final void resetExecutor() {
        this.executor = new BizumContactsTask(new HceBridge());
    }

    public final void sync() {
        executor.execute(new HceContracts.HceErrorCallback() {
            @Override
            public final void onResult(Object result) {
                List list = (List) result;
                for (BizumContact bizumContact : (List<BizumContact>) list) {
                    ContactoAgenda contactoAgenda = null;
                    Iterator<ContactoAgenda> it = ContactSync.this.contacts.iterator();
                    while (it.hasNext()) {
                        ContactoAgenda next = it.next();
                        // Names are compared after trimming and case-sensitively; the first match
                        // wins.
                        if (next.getNombre().trim().equals(bizumContact.getNombre().trim())) {
                            contactoAgenda = next;
                            break;
                        }
                    }
                    long id = bizumContact.getId();
                    String nombre = bizumContact.getNombre();
                    String telefono = bizumContact.getTelefono();
                    String imagen = bizumContact.getImagen();
                    boolean isBizum = bizumContact.isBizum();
                    // Each number is linked back to its new owner so getContactoAgenda can reach
                    // it later.
                    if (contactoAgenda == null) {
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(new TelefonoContacto(telefono));
                        ContactoAgenda contactoAgenda2 = new ContactoAgenda(id, nombre, imagen, isBizum, false, arrayList);
                        Iterator it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            ((TelefonoContacto) it2.next()).setContactoAgenda(contactoAgenda2);
                        }
                        ContactSync.this.contacts.add(contactoAgenda2);
                    } else {
                        ArrayList<TelefonoContacto> telefonosContacto = contactoAgenda.getTelefonosContacto();
                        TelefonoContacto telefonoTelefonosContacto = new TelefonoContacto(telefono, contactoAgenda);
                        if (!telefonosContacto.contains(telefonoTelefonosContacto)) {
                            // Past the contains check, the number is added only when some stored
                            // number differs from it: an empty list gets nothing, and [611, 600]
                            // reaching here with 611 gains a second 611 for the loop below to
                            // remove.
                            boolean z = false;
                            for (int i = 0; i < telefonosContacto.size(); i++) {
                                if (!telefonosContacto.get(i).getNumero().equals(telefono)) {
                                    z = true;
                                }
                            }
                            if (z) {
                                telefonosContacto.add(new TelefonoContacto(telefono, contactoAgenda));
                            }
                        }
                        contactoAgenda.setTelefonosContacto(telefonosContacto);
                        ArrayList<TelefonoContacto> telefonosContacto2 = contactoAgenda.getTelefonosContacto();
                        // Each number is counted across telefonosContacto2 and removed at index i2
                        // when it appears more than once, so with [611, 600, 611] the 611 at index
                        // 0 counts twice and is removed; the loop bound is re-read after each
                        // removal.
                        for (int i2 = 0; i2 < contactoAgenda.getTelefonosContacto().size(); i2++) {
                            int i3 = 0;
                            for (int i4 = 0; i4 < telefonosContacto2.size(); i4++) {
                                if (contactoAgenda.getTelefonosContacto().get(i2).getNumero().equals(telefonosContacto2.get(i4).getNumero())) {
                                    i3++;
                                }
                            }
                            if (i3 > 1) {
                                contactoAgenda.getTelefonosContacto().remove(i2);
                            }
                        }
                    }
                }
                // Matching is exact string equality with no prefix handling and covers every
                // stored contact, including ones merged in earlier syncs; a contact counts once
                // however many of its numbers match.
                int bizumCount = 0;
                for (ContactoAgenda contact : ContactSync.this.contacts) {
                    boolean hasBizum = false;
                    for (BizumContact bizumContact : (List<BizumContact>) list) {
                        for (int i = 0; i < contact.getTelefonosContacto().size(); i++) {
                            if (contact.getTelefonosContacto().get(i).getNumero().equals(bizumContact.getTelefono())
                                    && bizumContact.isBizum()) {
                                contact.getTelefonosContacto().get(i).setBizumActivo(true);
                                hasBizum = true;
                            }
                        }
                    }
                    if (hasBizum) {
                        bizumCount++;
                        contact.setBizumActivo(true);
                    }
                }
                // The listener receives this same list object, which ContactSelectionPresenter
                // stores as the cached contacts.
                listener.onContactsLoaded(ContactSync.this.contacts, bizumCount);
            }

            @Override
            public final void onError(int errorCode, String message) {
                // The numeric code is turned into display text before it reaches the listener.
                listener.onError(ErrorMessages.getC2cErrorMessage(errorCode));
            }

            @Override
            public final void onSessionError() {
                listener.onSessionError();
            }
        });
    }
}
