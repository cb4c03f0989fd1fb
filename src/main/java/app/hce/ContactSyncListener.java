/*
 * ContactSync outcomes: merged contacts with Bizum count, display-ready error text, or session
 * error.
 */
package app.hce;

import com.lorlavan.walletmb.modelos.ContactoAgenda;

import java.util.List;

public interface ContactSyncListener {
    void onError(String str);

    void onContactsLoaded(List<ContactoAgenda> list, int i);

    void onSessionError();
}
