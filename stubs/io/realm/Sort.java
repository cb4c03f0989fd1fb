// Stand-in for Realm Java (io.realm), which ships only native Android code and cannot run on a JVM:
// sort order of a query; the app sorts ascending only.
package io.realm;

public enum Sort {
    ASCENDING
}
