/*
 * Contract for running Realm work through functions. Query functions receive a Realm opened by the
 * implementation and return what to read or delete; supplier functions produce the objects to
 * write before any Realm is opened.
 */
package app.hce;

import java.util.List;
import io.realm.RealmResults;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import io.realm.Realm;
import io.realm.RealmModel;

public interface RealmTransactions {
    public interface RealmExecutor {
        /**
         * Results are meant to be copied out, so the list stays usable after the Realm closes.
         */
        public <O extends RealmResults<I>, I extends RealmModel> List<I> queryAndCopy(Function1<? super Realm, ? extends O> query);

        public <T> void deleteOne(Function1<? super Realm, ? extends T> query);

        public <T> void deleteList(Function1<? super Realm, ? extends List<? extends T>> query);

        public <T extends RealmModel> void insertOrUpdate(Function0<? extends T> object);

        public <T extends RealmModel> void insertList(Function0<? extends List<? extends T>> list);

        public void deleteAll();
    }
}
