/*
 * Display contract ContactSelectionPresenter drives: loading around a contact load, then contacts
 * or an error, and after confirmation either the plain selected numbers or navigation with
 * repeated numbers and related contacts.
 */
package app.hce;

import com.lorlavan.walletmb.modelos.ContactoAgenda;
import com.lorlavan.walletmb.modelos.TelefonoSeleccionado;

import java.util.ArrayList;

public interface ContactSelectionView {

    void hideLoading();

    void hideTabs();

    void navigateToSelection(ArrayList<ContactoAgenda> arrayList, ArrayList<String> arrayList2, ArrayList<TelefonoSeleccionado> arrayList3);

    void showError(String str);

    void showSelectedItems(ArrayList<TelefonoSeleccionado> arrayList);

    void showContacts();

    void showSessionError();

    void showLoading();
}
