/*
 * Holds one process-wide contact list and inherits the ten-minute expiry check and its timestamp
 * from CacheExpiry.
 */
package app.hce;

import java.util.List;

public final class ContactsCache extends CacheExpiry {

    private static List<BizumContact> contactoBizumList;

    public static List<BizumContact> getContactoBizumList() {
        return contactoBizumList;
    }

    public static void setContactoBizumList(List<BizumContact> list) {
        contactoBizumList = list;
    }
}
