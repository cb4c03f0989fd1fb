/*
 * Realm-stored identity keyed by id, with a name and an alias. Constructors set values through the
 * setters after injecting the Realm object context, so a proxy subclass sees every write.
 */
package app.hce;

import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import kotlin.jvm.internal.Intrinsics;

public class IdentityRecord extends RealmObject implements IdentityRecordInterface {
    /**
     * Primary key: copyToRealmOrUpdate replaces a stored record that has the same id.
     */
    @PrimaryKey
    private String id;
    private String alias;
    private String name;

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getAlias() {
        return this.alias;
    }

    @Override
    public void setAlias(String alias) {
        this.alias = alias;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Empty strings satisfy the non-null checks of the three-argument constructor, giving a blank
     * record.
     */
    private IdentityRecord() {
        this("", "", "");
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public IdentityRecord(String id, String name, String alias) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(alias, "alias");
        // The context is injected before the setters run, because on a proxy the setters need it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setId(id);
        this.setName(name);
        this.setAlias(alias);
    }

    /**
     * Delegates to the private no-arg constructor, so callers outside the class get a blank
     * record; the byte argument is not read.
     */
    public IdentityRecord(byte marker) {
        this();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
