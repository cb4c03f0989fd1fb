/*
 * Reads an IBinder stored under a key in a Bundle. On API 18 and later it calls Bundle.getBinder
 * directly. On older versions the nested class finds getIBinder by reflection, caches it in static
 * fields, and returns null when the method is missing or the call fails.
 */
package app.hce;

import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class BundleCompat {

    static final class ReflectionBinder {
        private static Method getIBinderMethod;
        /**
         * Set after the first lookup even when it fails, so later calls skip the search.
         */
        private static boolean lookupDone;

        public static IBinder getBinder(Bundle bundle, String str) {
            if (!lookupDone) {
                try {
                    Method lookedUp = Bundle.class.getMethod("getIBinder", new Class[]{String.class});
                    getIBinderMethod = lookedUp;
                    lookedUp.setAccessible(true);
                } catch (NoSuchMethodException unused) {
                }
                lookupDone = true;
            }
            Method m = getIBinderMethod;
            if (m != null) {
                try {
                    return (IBinder) m.invoke(bundle, new Object[]{str});
                } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException unused2) {
                    // Clearing the cache after a failed call makes every later call return null
                    // without retrying.
                    getIBinderMethod = null;
                }
            }
            return null;
        }
    }

    public static IBinder getBinder(Bundle bundle, String str) {
        if (Build.VERSION.SDK_INT >= 18) {
            return bundle.getBinder(str);
        }
        return ReflectionBinder.getBinder(bundle, str);
    }
}
