// Stand-in for Realm Java (io.realm), which ships only native Android code and cannot run on a JVM:
// marks the field that copyToRealmOrUpdate uses as the key of an object.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
