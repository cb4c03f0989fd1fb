// Stand-in for Realm Java (io.realm), which ships only native Android code and cannot run on a JVM:
// base class of stored entities.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** Removes a stored object (one returned by a query or by copyToRealmOrUpdate) from its store. */
    public static <E extends RealmModel> void deleteFromRealm(E object) {
        if (!Realm.delete(object)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
    }
}
