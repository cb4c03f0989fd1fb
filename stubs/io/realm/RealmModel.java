// Stand-in for Realm Java (io.realm), which ships only native Android code and cannot run on a JVM:
// the marker interface of storable classes.
package io.realm;

public interface RealmModel {
}
