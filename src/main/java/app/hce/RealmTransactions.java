package app.hce;

import java.util.List;

public interface RealmTransactions {
    public interface RealmExecutor {
        public <O extends RealmEntityList<I>, I extends RealmModel> List<I> queryAndCopy(Function1<? super ImportTransaction, ? extends O> query);

        public <T> void deleteOne(Function1<? super ImportTransaction, ? extends T> query);

        public <T> void deleteList(Function1<? super ImportTransaction, ? extends List<? extends T>> query);

        public <T extends RealmModel> void insertOrUpdate(Function0<? extends T> object);

        public <T extends RealmModel> void insertList(Function0<? extends List<? extends T>> list);

        public void deleteAll();
    }
}
