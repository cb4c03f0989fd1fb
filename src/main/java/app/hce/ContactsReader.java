/*
 * Builds BizumContact entries from every phone row in the device contacts provider, or returns the
 * list held in ContactsCache while the shared ten-minute expiry has not elapsed. getContactsPhone
 * picks the path and walks the cursor, passing each row to readCursorData, which normalizes the
 * number and keeps only rows with a usable one. The result's cache flag tells the caller which
 * path produced the list, and this class reads the cache without writing the list or its
 * timestamp.
 */
package app.hce;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

public class ContactsReader {

    private String TAG = ContactsReader.class.getName();

    public ContactsBizumData getContactsPhone(final Context context) {

        ContactsBizumData contactsBizumData = new ContactsBizumData();

        // cacheTime starts at 0, so until setCacheTime is called every call takes this fresh-query
        // path.
        if (ContactsCache.isCacheExpired(System.currentTimeMillis())) {
            List<BizumContact> contactList = new ArrayList<>();

            ContentResolver contentResolver = context.getContentResolver();
            String[] projection = new String[]{
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI
            };

            // With a null selection and sort order the query returns every phone row, so a contact
            // with two numbers gives two entries that share one id.
            Cursor cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null);
            if (null != cursor) {

                // On an empty table moveToFirst returns false, which leaves an empty, non-null
                // list.
                if (cursor.moveToFirst()) {
                    do {
                        readCursorData(cursor, contactList);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }

            contactsBizumData.setContactoBizumList(contactList);

        } else {
            contactsBizumData.setContactoBizumList(ContactsCache.getContactoBizumList());
            // Only this branch sets the cache flag, and the fresh path leaves it at the
            // ContactsBizumData default.
            contactsBizumData.setCache(true);
        }

        return contactsBizumData;
    }

    private void readCursorData(Cursor cursor, List<BizumContact> contactList) {

        // An exception on one row drops only that row, and the loop in getContactsPhone goes on to
        // the next.
        try {
            long id = cursor.getLong(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
            String phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            String nombre = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            String imageUri = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI));

            String telefono = PhoneFormatter.formatPhone(phone);

            // Rows whose formatted number is null or empty are skipped, so a name and photo are
            // kept only with a number PhoneFormatter accepts.
            if (telefono != null && !telefono.isEmpty()) {
                BizumContact contact = new BizumContact();

                contact.setId(id);
                contact.setTelefono(telefono);
                contact.setNombre(nombre);
                contact.setImagen(imageUri);

                contactList.add(contact);
            }
        } catch (Exception e) {
            StringBuilder message = new StringBuilder();
            message.append("Error contact: ").append(e.getMessage());
        }
    }

    private boolean isDuplicateContact(final Contact contactFound, final List<BizumContact> contacts) {
        for (Contact c: contacts){
            if (contactFound.getTelefono().trim().equals(c.getTelefono().trim())){
                return true;
            }
        }
        return false;
    }
}
