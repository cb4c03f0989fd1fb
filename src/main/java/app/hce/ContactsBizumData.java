/*
 * Pairs a list of Bizum contacts with a flag saying whether that list is a cached copy; both are
 * plain mutable fields with no checks.
 */
package app.hce;

import java.util.List;

public final class ContactsBizumData {

    private List<BizumContact> contactoBizumList;
    private boolean cache;


    public final List<BizumContact> getContactoBizumList() {
        return contactoBizumList;
    }

    public final void setContactoBizumList(List<BizumContact> contactoBizumList) {
        this.contactoBizumList = contactoBizumList;
    }

    public final boolean isCache() {
        return cache;
    }

    public final void setCache(boolean cache) {
        this.cache = cache;
    }
}
