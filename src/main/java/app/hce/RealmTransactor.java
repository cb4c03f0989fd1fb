package app.hce;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class RealmTransactor implements RealmTransactions.RealmExecutor {
    private static final Lazy configLazy;
    static final KProperty[] delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RealmTransactor.class), "realmConfiguration", "getRealmConfiguration()Lio/realm/RealmConfiguration;"))};
    public static final RealmTransactor instance = new RealmTransactor();

    static {
        Function0 initializer = (Function0) RealmConfigFactory.instance;
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        configLazy = (Lazy) new LazyImpl<>(initializer, (byte) 0);
    }

    private static RealmConfiguration getConfiguration() {
        Lazy lazy = configLazy;
        return (RealmConfiguration)lazy.getValue();
    }

    @Override
    public <T extends RealmModel> void insertOrUpdate(Function0<? extends T> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        RealmModel model = (RealmModel)action.invoke();
        ImportTransaction realm = this.openRealm();
        realm.beginTransaction();
        ((ImportTransaction)realm).copyToRealmOrUpdate(model);
        realm.commitTransaction();
        ((ImportTransaction)realm).close();
    }

    @Override
    public <T extends RealmModel> void insertList(Function0<? extends List<? extends T>> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        List list = (List)action.invoke();
        ImportTransaction realm = this.openRealm();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate((Collection)list);
        realm.commitTransaction();
        ((ImportTransaction)realm).close();
    }

    @Override
    public <O extends RealmEntityList<I>, I extends RealmModel> List<I> queryAndCopy(Function1<? super ImportTransaction, ? extends O> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        ImportTransaction realm = this.openRealm();
        Iterable results = (Iterable)action.invoke(realm);
        Collection copies = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(results)));
        Iterator iterator = results.iterator();

        while(iterator.hasNext()) {
            RealmModel item = (RealmModel)iterator.next();
            copies.add(realm.copyFromRealm(item));
        }

        List list = (List)copies;
        ((ImportTransaction)realm).close();
        return (List<I>)list;
    }

    private ImportTransaction openRealm() {
        ImportTransaction realm;
        try {
            realm = ImportTransaction.getInstance(getConfiguration());
        } catch (IllegalArgumentException e) {
            this.deleteAll();
            realm = ImportTransaction.getInstance(getConfiguration());
        }
        return realm;
    }

    @Override
    public <T> void deleteOne(Function1<? super ImportTransaction, ? extends T> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        ImportTransaction realm = this.openRealm();
        T item = action.invoke(realm);

        if (item instanceof RealmModel) {
            realm.beginTransaction();
            RealmObjectHelper.deleteFromRealm((RealmModel) item);
            realm.commitTransaction();
        }

        ((ImportTransaction) realm).close();
    }

    @Override
    public <T> void deleteList(Function1<? super ImportTransaction, ? extends List<? extends T>> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        ImportTransaction realm = this.openRealm();

        List list = (List)action.invoke(realm);
        realm.beginTransaction();

        for(Object item: list) {
            if (item instanceof RealmModel) {
                RealmObjectHelper.deleteFromRealm((RealmModel) item);
            }
        }

        realm.commitTransaction();
        ((ImportTransaction) realm).close();
    }

    @Override
    public void deleteAll() {
        ImportTransaction realm = this.openRealm();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        ((ImportTransaction) realm).close();
    }

    private RealmTransactor() {
    }
}
