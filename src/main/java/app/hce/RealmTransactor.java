package app.hce;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import io.realm.RealmResults;
import io.realm.RealmConfiguration;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import io.realm.RealmModel;
import io.realm.Realm;
import io.realm.RealmObject;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Runs every Realm read, write and delete for the app against one lazily built configuration. Each
 * call opens its own Realm instance, does its work and closes the instance, so no Realm instance
 * is shared between calls. Writes run inside a transaction. Reads return detached copies, so
 * callers never hold managed objects.
 */
public final class RealmTransactor implements RealmTransactions.RealmExecutor {
    /**
     * Holds RealmConfigFactory's result; built once on first openRealm, which is when Realm.init
     * runs.
     */
    private static final Lazy configLazy;
    /**
     * Property metadata for the delegated realmConfiguration.
     */
    static final KProperty[] delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RealmTransactor.class), "realmConfiguration", "getRealmConfiguration()Lio/realm/RealmConfiguration;"))};
    public static final RealmTransactor instance = new RealmTransactor();

    static {
        Function0 initializer = RealmConfigFactory.instance;
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        // kotlin.LazyKt.lazy defaults to synchronized initialisation, so concurrent first calls
        // build the configuration once.
        configLazy = kotlin.LazyKt.lazy(initializer);
    }

    private static RealmConfiguration getConfiguration() {
        Lazy lazy = configLazy;
        return (RealmConfiguration)lazy.getValue();
    }

    @Override
    public <T extends RealmModel> void insertOrUpdate(Function0<? extends T> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        // The supplier runs before the Realm opens, so the object is built outside any
        // transaction.
        RealmModel model = action.invoke();
        Realm realm = this.openRealm();
        try {
            realm.beginTransaction();
            // copyToRealmOrUpdate needs a primary key on the class and replaces the stored row
            // with the same key.
            realm.copyToRealmOrUpdate(model);
            realm.commitTransaction();
        } finally {
            // Reached with an open transaction only when begin or copy threw before the commit;
            // cancelling it lets close succeed.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.close();
        }
    }

    @Override
    public <T extends RealmModel> void insertList(Function0<? extends List<? extends T>> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        List list = action.invoke();
        Realm realm = this.openRealm();
        try {
            realm.beginTransaction();
            // The whole list is written in one transaction, so a failure part way through cancels
            // all of it.
            realm.copyToRealmOrUpdate(list);
            realm.commitTransaction();
        } finally {
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.close();
        }
    }

    @Override
    public <O extends RealmResults<I>, I extends RealmModel> List<I> queryAndCopy(Function1<? super Realm, ? extends O> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        Realm realm = this.openRealm();
        // The query runs on the Realm opened here, and its managed results are only valid until
        // the close below.
        Iterable results = action.invoke(realm);
        // Capacity comes from the collection size, or 10 when the iterable gives no size.
        Collection copies = new ArrayList(CollectionsKt.collectionSizeOrDefault(results, 10));
        Iterator iterator = results.iterator();

        while(iterator.hasNext()) {
            RealmModel item = (RealmModel)iterator.next();
            // copyFromRealm detaches each item, so the returned list survives the close below.
            copies.add(realm.copyFromRealm(item));
        }

        List list = (List)copies;
        realm.close();
        return (List<I>)list;
    }

    private Realm openRealm() {
        Realm realm;
        try {
            realm = Realm.getInstance(getConfiguration());
        } catch (IllegalArgumentException e) {
            Realm.deleteRealm(getConfiguration());
            realm = Realm.getInstance(getConfiguration());
        }
        return realm;
    }

    @Override
    public <T> void deleteOne(Function1<? super Realm, ? extends T> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        Realm realm = this.openRealm();
        T item = action.invoke(realm);

        // Only a RealmModel result is deleted; null or any other type leaves the Realm unchanged.
        if (item instanceof RealmModel) {
            realm.beginTransaction();
            RealmObject.deleteFromRealm((RealmModel) item);
            realm.commitTransaction();
        }

        realm.close();
    }

    @Override
    public <T> void deleteList(Function1<? super Realm, ? extends List<? extends T>> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        Realm realm = this.openRealm();

        List list = action.invoke(realm);
        realm.beginTransaction();

        // Items that are not RealmModel are skipped; an empty list still begins and commits an
        // empty transaction.
        for(Object item: list) {
            if (item instanceof RealmModel) {
                RealmObject.deleteFromRealm((RealmModel) item);
            }
        }

        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void deleteAll() {
        Realm realm = this.openRealm();
        realm.beginTransaction();
        // Clears every object of every class in this Realm in a single transaction.
        realm.deleteAll();
        realm.commitTransaction();
        realm.close();
    }

    private RealmTransactor() {
    }
}
