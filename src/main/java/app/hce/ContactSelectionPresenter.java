/*
 * Drives the contact-selection screen: contacts come either from the AppPreferences cache or from
 * a ContactSync remote sync, and both paths end in onContactsLoaded, which stores them back into
 * AppPreferences and shows them. On confirm, the selected entries, a mix of ContactoAgenda and
 * TelefonoContacto objects, become three lists: unique selected numbers, numbers chosen more than
 * once, and contacts that share a number with another selected entry. The view then either shows
 * the numbers or navigates on with all three lists.
 */
package app.hce;

import android.os.Build;
import android.os.CountDownTimer;

import androidx.fragment.app.Fragment;

import com.lorlavan.walletmb.modelos.ContactoAgenda;
import com.lorlavan.walletmb.modelos.TelefonoContacto;
import com.lorlavan.walletmb.modelos.TelefonoSeleccionado;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.core.content.ContextCompat;

public final class ContactSelectionPresenter implements ContactSyncListener {

    private ContactSelectionView mView;
    public ContactSync contactSync;

    public ContactSelectionPresenter(ContactSelectionView contactSelectionView) {
        this.mView = contactSelectionView;
        this.contactSync = new ContactSync(this);
        // Each new presenter zeroes the shared selected counter.
        AppPreferences.getInstance().selectedCount = 0;
    }

    public final boolean checkPermission(Fragment fragment) {
        // The check runs only from API 23, where contacts need a runtime grant; a nonzero result
        // means not granted, so the request (code 2) goes out, tabs hide and false is returned,
        // leaving the grant result to the fragment.
        if (Build.VERSION.SDK_INT >= 23
                && ContextCompat.checkSelfPermission(fragment.getContext(), "android.permission.READ_CONTACTS") != 0) {
            fragment.requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 2);
            this.mView.hideTabs();
            return false;
        }
        return true;
    }

    public final void loadContacts() {
        final List<ContactoAgenda> contacts = AppPreferences.getInstance().agendaContacts;
        // The cache is used only when it is non-empty and flagged loaded; otherwise loading
        // is shown and a remote sync starts.
        if (contacts == null || contacts.isEmpty() || !AppPreferences.getInstance().contactsLoaded) {
            this.mView.showLoading();
            this.contactSync.sync();
            return;
        }
        // Cached contacts are delivered from a 10 ms timer rather than directly, so
        // onContactsLoaded runs after loadContacts returns, as a sync result would.
        new CountDownTimer(10, 10) {
            @Override
            public final void onTick(long j) {
            }

            @Override
            public final void onFinish() {
                ContactSelectionPresenter.this.onContactsLoaded(contacts, AppPreferences.getInstance().bizumContactsCount);
            }
        }.start();
    }

    /**
     * Example: contact A holding +34600111222, plus A's own phone entry 0034600111222, yields one
     * selected number, that number in the repeated list and no related contacts, so the plain list
     * is shown; navigation needs both repeated numbers and related contacts.
     */
    public final void onSelectionConfirmed(List<Object> list) {
        ArrayList<ContactoAgenda> contactList = toContactList(list);
        ArrayList<TelefonoSeleccionado> arrayList = new ArrayList<>();
        ArrayList<String> arrayList2 = new ArrayList<>();
        collectSelections(list, arrayList, arrayList2);
        if (contactList.isEmpty() || arrayList2.isEmpty()) {
            this.mView.showSelectedItems(arrayList);
        } else {
            this.mView.navigateToSelection(contactList, arrayList2, arrayList);
        }
    }

    /**
     * A whole contact contributes every one of its numbers with its own Bizum flag; a single phone
     * entry contributes just that number, named after its owner and always with Bizum off.
     */
    private static void collectSelections(List<Object> list, ArrayList<TelefonoSeleccionado> arrayList, ArrayList<String> arrayList2) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof ContactoAgenda) {
                ContactoAgenda contact = (ContactoAgenda) list.get(i);
                for (TelefonoContacto telefonoContacto : contact.getTelefonosContacto()) {
                    addSelection(telefonoContacto.getNumero(), contact.getNombre(), contact.isBizumActivo(), arrayList, arrayList2);
                }
                continue;
            } else if (list.get(i) instanceof TelefonoContacto) {
                TelefonoContacto phone = (TelefonoContacto) list.get(i);
                addSelection(phone.getNumero(), phone.getContactoAgenda().getNombre(), false, arrayList, arrayList2);
            }
        }
    }

    /**
     * Numbers starting 0034 are rewritten to +34 first, so 0034600111222 and +34600111222 dedupe
     * together; the first occurrence becomes a TelefonoSeleccionado named after the contact, or
     * after the number itself when the name is null or empty, and each later occurrence goes to
     * the repeated list.
     */
    private static void addSelection(String str, String str2, boolean z, ArrayList<TelefonoSeleccionado> arrayList, ArrayList<String> arrayList2) {
        boolean z2 = true;
        if (str.startsWith("0034")) {
            str = str.replaceFirst("00", "+");
        }
        Iterator<TelefonoSeleccionado> it = arrayList.iterator();
        while (true) {
            if (it.hasNext()) {
                if (str.equals(it.next().getTelefono())) {
                    z2 = false;
                    break;
                }
            } else {
                break;
            }
        }
        if (z2) {
            TelefonoSeleccionado telefonoSeleccionado = new TelefonoSeleccionado();
            telefonoSeleccionado.setTelefono(str);
            if (str2 == null || str2.isEmpty()) {
                str2 = str;
            }
            telefonoSeleccionado.setNombre(str2);
            telefonoSeleccionado.setBizumActivo(z);
            arrayList.add(telefonoSeleccionado);
        } else {
            addUniquePhone(str, arrayList2);
        }
    }

    /**
     * Keeps the repeated list distinct however often a number recurs.
     */
    private static void addUniquePhone(String str, ArrayList<String> arrayList) {
        if (!arrayList.contains(str)) {
            arrayList.add(str);
        }
    }

    /**
     * Phone entries are resolved to their owning contact, so every selected entry is compared as a
     * contact.
     */
    private static ArrayList<ContactoAgenda> toContactList(List<Object> list) {
        ArrayList<ContactoAgenda> arrayList = new ArrayList<>();
        for (Object obj : list) {
            if (obj instanceof ContactoAgenda) {
                collectRelatedContacts((ContactoAgenda) obj, list, arrayList);
            } else if (obj instanceof TelefonoContacto) {
                collectRelatedContacts(((TelefonoContacto) obj).getContactoAgenda(), list, arrayList);
            }
        }
        return arrayList;
    }

    /**
     * Adds contactoAgenda and the entry's contact to list2 when they are unequal and share a
     * number; a leading 00 becomes + on contactoAgenda's side only, but toContactList calls this
     * for every entry, so each pair is also tried the other way round.
     */
    private static void collectRelatedContacts(ContactoAgenda contactoAgenda, List<Object> list, List<ContactoAgenda> list2) {
        boolean z;
        String replace;
        for (Object next : list) {
            ContactoAgenda contactoAgenda2 = new ContactoAgenda();
            boolean z2 = next instanceof ContactoAgenda;
            if (z2) {
                contactoAgenda2 = (ContactoAgenda) next;
            } else if (next instanceof TelefonoContacto) {
                contactoAgenda2 = ((TelefonoContacto) next).getContactoAgenda();
            }
            // Skipping an equal contact stops a contact, or its own phone entry, from counting as
            // related to itself.
            if (!contactoAgenda.equals(contactoAgenda2)) {
                Iterator<TelefonoContacto> it = contactoAgenda.getTelefonosContacto().iterator();
                while (true) {
                    if (it.hasNext()) {
                        TelefonoContacto next2 = it.next();
                        Iterator<TelefonoContacto> it2 = contactoAgenda2.getTelefonosContacto().iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                z = false;
                                break;
                            }
                            TelefonoContacto next3 = it2.next();
                            String numero = next2.getNumero();
                            if (numero.startsWith("00")) {
                                replace = numero.replaceFirst("00", "+");
                            } else {
                                replace = numero;
                            }
                            if (replace.equals(next3.getNumero())) {
                                z = true;
                                break;
                            }
                        }
                        if (z) {
                            break;
                        }
                    } else {
                        z = false;
                        break;
                    }
                }
                if (z) {
                    // The contains checks keep list2 free of repeats across every call that shares
                    // it.
                    if (!list2.contains(contactoAgenda)) {
                        list2.add(contactoAgenda);
                    }
                    if (z2 && !list2.contains(next)) {
                        list2.add((ContactoAgenda) next);
                    } else if (next instanceof TelefonoContacto) {
                        TelefonoContacto telefonoContacto = (TelefonoContacto) next;
                        if (!list2.contains(telefonoContacto.getContactoAgenda())) {
                            list2.add(telefonoContacto.getContactoAgenda());
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onContactsLoaded(List<ContactoAgenda> list, int i) {
        // Both the cached and synced paths land here, marking the cache valid so the next
        // loadContacts skips the sync.
        AppPreferences.getInstance().agendaContacts = list;
        AppPreferences.getInstance().bizumContactsCount = i;
        AppPreferences.getInstance().contactsLoaded = true;
        AppPreferences.getInstance().synced = true;
        this.mView.hideLoading();
        this.mView.showContacts();
    }

    @Override
    public final void onError(String message) {
        this.mView.hideLoading();
        this.mView.showError(message);
    }

    @Override
    public final void onSessionError() {
        this.mView.showSessionError();
    }
}
