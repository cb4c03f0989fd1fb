/*
 * Fetches the Bizum contact list in one or two service rounds on the same task. The first answer
 * carries device contacts: a cached list is delivered at once, otherwise the list is kept and sent
 * to the active-contacts endpoint. The second answer is merged with the kept list, cached and
 * delivered.
 */
package app.hce;

import java.util.List;

public final class BizumContactsTask extends BaseTask implements Runnable {
    public BizumContactsTask(HceContract.HceService iDataRepository) {
        super(iDataRepository);
    }

    public final void execute(HceContract.HceErrorCallback<List<BizumContact>> callback) {
        this.iCallback = callback;
        this.attachThread(this).start();
    }

    public final void run() {
        iDataRepository.getContactsBizum();
    }

    /**
     * Null until the first non-cached answer, and it tells onResult and onError which round they
     * are in. It is never cleared, so each instance serves one lookup.
     */
    private List<BizumContact> contactoBizumList;

    /**
     * Get result: first the device contacts, then the server's answer on active ones
     */
    @Override
    public void onResult(final Object result) {
        if (contactoBizumList == null) {
            ContactsBizumData contactsBizumData = (ContactsBizumData) result;

            if (contactsBizumData.isCache()) {
                callbackResult(contactsBizumData.getContactoBizumList());

            } else {
                contactoBizumList = contactsBizumData.getContactoBizumList();
                ContactListRequest contactListRequest = new ContactListRequest();
                contactListRequest.setListaContactos(new ContactProcessor().getContactListForRequest(contactoBizumList));

                request = contactListRequest;
                response = ContactsResponse.class;
                url = ServiceUrls.CONTACTOS_ACTIVOS_URL;
                // Sent from inside onResult on whichever thread the service answered on, not from
                // the worker started in execute.
                iDataRepository.sendRequest(request, response, url);
            }

        } else {
            ContactsResponse contactsBizumData = (ContactsResponse) result;

            List<BizumContact> contactList = new ContactProcessor().processContacts(contactoBizumList, contactsBizumData.getListaContactos());

            // A null merge result becomes ERROR_CONTACTS and leaves the cache untouched.
            if (contactList != null) {
                iDataRepository.setContactsBizumCache(contactList);
                callbackResult(contactList);

            } else {
                callbackError(ErrorCode.ERROR_CONTACTS.getCode(), ErrorCode.ERROR_CONTACTS.getDescription());
            }
        }
    }

    /**
     * Error Callback
     */
    @Override
    public void onError(int errorCode, String errorMessage) {
        if (contactoBizumList == null) {
            callbackError(ErrorCode.ERROR_CONTACTS.getCode(), ErrorCode.ERROR_CONTACTS.getDescription());

        } else {
            // A failed second round falls back to the unmerged device contacts instead of an
            // error.
            callbackResult(contactoBizumList);
        }
    }
}
