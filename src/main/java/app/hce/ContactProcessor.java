package app.hce;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Class to compare the Bizum contact list from phone with the Bizum contact list from bank;
 * Then marks whether a contact (of contact list from phone) is in the bank's Bizum list or not.
 * Than order the Bizum contact list ( order from A to Z with Bizum contact at the top )
 */
public final class ContactProcessor {

    /**
     * Marks phone contacts whose phone matches a bank contact's, ignoring case, then sorts and
     * returns the same list object. A null bank list returns the input unmarked and unsorted.
     */
    public final List<BizumContact> processContacts(List<BizumContact> bizumContactList, List<BizumContact> bankContactList){
        if(bankContactList == null)
            return bizumContactList;
        if (bizumContactList == null)
            return null;

        for (int j = 0; j < bankContactList.size(); j++) {
            BizumContact bankContact = bankContactList.get(j);

            for (int i = 0; i < bizumContactList.size(); i++) {
                // Null names become a blank so the comparator can sort them.
                if(bizumContactList.get(i).getNombre() == null) {
                    bizumContactList.get(i).setNombre(" ");
                }

                Contact contactApp = bizumContactList.get(i);
                if (bankContact.getTelefono().equalsIgnoreCase(contactApp.getTelefono())) {
                    // Existing true flags are never cleared.
                    bizumContactList.get(i).setBizum(true);
                }
            }
        }
        Collections.sort(bizumContactList, new ContactComparator());
        return bizumContactList;
    }

    /**
     * Copies only phone, email and social networks. Null or empty input gives an empty list.
     */
    public final List<Contact> getContactListForRequest(List<BizumContact> amigosList) {
        List<Contact> requestContacts = new ArrayList<>();
        if (amigosList != null && !amigosList.isEmpty())
            for (int i = 0; i < amigosList.size(); i++) {
                Contact requestContact = new Contact();
                requestContact.setTelefono(amigosList.get(i).getTelefono());
                requestContact.setEmail(amigosList.get(i).getEmail());
                requestContact.setListaRedesSociales(amigosList.get(i).getListaRedesSociales());
                requestContacts.add(requestContact);
            }

        return requestContacts;
    }
}
