// Stand-in for Realm Java (io.realm), which ships only native Android code and cannot run on a JVM:
// the interface of generated proxies. No class implements it here, since the stand-in stores plain objects.
package io.realm.internal;

import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {
    void realm$injectObjectContext();
}
