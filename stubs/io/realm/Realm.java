// Stand-in for Realm Java (io.realm), which ships only native Android code (librealm-jni) and cannot run
// on a JVM. It keeps each configuration's objects in memory for the life of the process: one table per
// class keyed by the @PrimaryKey field, upsert, queries by field, detached copies and deletion.
// Stored objects are the "managed" ones; changes go through a write transaction as in Realm.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One in-memory store per configuration file name is shared by every instance opened for it; a
 * write transaction is a lock on that store, and objects are copied in and out field by field
 * through reflection.
 */
public class Realm {
    private static final Map<String, Store> STORES = new HashMap<>();

    /** The objects of one configuration: class, then primary key, then stored object. */
    private static final class Store {
        final Map<Class<?>, LinkedHashMap<Object, RealmModel>> tables = new HashMap<>();
        final ReentrantLock writeLock = new ReentrantLock();
    }

    private final Store store;
    private boolean closed;

    private Realm(Store store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
    }

    /**
     * Each call gives a new instance over the shared store, unlike Realm, which reuses one
     * reference-counted instance per thread.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        synchronized (STORES) {
            Store store = STORES.get(configuration.realmFileName);
            if (store == null) {
                store = new Store();
                STORES.put(configuration.realmFileName, store);
            }
            return new Realm(store);
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * The lock is reentrant, so a nested beginTransaction on the same thread succeeds here, while
     * Realm throws IllegalStateException.
     */
    public void beginTransaction() {
        checkOpen();
        store.writeLock.lock();
    }

    public void commitTransaction() {
        if (!store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changes cannot be committed outside a write transaction.");
        }
        store.writeLock.unlock();
    }

    public boolean isInTransaction() {
        checkOpen();
        return store.writeLock.isHeldByCurrentThread();
    }

    /** Ends the write transaction. Changes are applied as they are made, so none is rolled back. */
    public void cancelTransaction() {
        commitTransaction();
    }

    /** Deletes the configuration's objects; a later getInstance starts with an empty store. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        // The store is dropped even while instances are still open on it, whereas Realm throws
        // IllegalStateException then.
        synchronized (STORES) {
            return STORES.remove(configuration.realmFileName) != null;
        }
    }

    /** Inserts the object, or updates the stored one with the same primary key; returns the stored one. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Object key = fieldValue(object, primaryKey(object.getClass()).getName());
        synchronized (store) {
            LinkedHashMap<Object, RealmModel> table = store.tables.get(object.getClass());
            if (table == null) {
                table = new LinkedHashMap<>();
                store.tables.put(object.getClass(), table);
            }
            RealmModel stored = table.get(key);
            if (stored == null) {
                stored = copy(object);
                table.put(key, stored);
            } else {
                copyFields(object, stored);
            }
            return (E) stored;
        }
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(copyToRealmOrUpdate(object));
        }
        return stored;
    }

    /** Returns a copy not tied to the store: changing it changes nothing stored. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        // Any object is accepted and the copy is shallow, so linked objects stay shared; Realm
        // takes only valid managed objects and copies linked ones too.
        checkOpen();
        synchronized (store) {
            return copy(realmObject);
        }
    }

    public void deleteAll() {
        checkInTransaction();
        synchronized (store) {
            store.tables.clear();
        }
    }

    public void close() {
        closed = true;
    }

    <E> List<E> objects(Class<E> clazz) {
        checkOpen();
        synchronized (store) {
            LinkedHashMap<Object, RealmModel> table = store.tables.get(clazz);
            List<E> objects = new ArrayList<>();
            if (table != null) {
                for (RealmModel object : table.values()) {
                    objects.add(clazz.cast(object));
                }
            }
            return objects;
        }
    }

    /** Removes a stored object from whichever store holds it; false when no store holds it. */
    static boolean delete(RealmModel object) {
        List<Store> stores;
        synchronized (STORES) {
            stores = new ArrayList<>(STORES.values());
        }
        for (Store store : stores) {
            synchronized (store) {
                LinkedHashMap<Object, RealmModel> table = object == null ? null : store.tables.get(object.getClass());
                if (table == null) {
                    continue;
                }
                for (Map.Entry<Object, RealmModel> entry : table.entrySet()) {
                    if (entry.getValue() == object) {
                        if (!store.writeLock.isHeldByCurrentThread()) {
                            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
                        }
                        table.remove(entry.getKey());
                        return true;
                    }
                }
            }
        }
        return false;
    }

    static Object fieldValue(Object object, String fieldName) {
        for (Field field : fields(object.getClass())) {
            if (field.getName().equals(fieldName)) {
                try {
                    return field.get(object);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in " + object.getClass().getSimpleName());
    }

    /**
     * No thread check here: Realm throws when an instance is used from a thread other than the one
     * that opened it.
     */
    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (!store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            copyFields(object, copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not copy " + object.getClass(), e);
        }
    }

    private static void copyFields(Object from, Object to) {
        try {
            for (Field field : fields(from.getClass())) {
                field.set(to, field.get(from));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
