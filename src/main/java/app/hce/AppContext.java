/*
 * Keeps the process-wide Application in a static field so code without a Context can still reach
 * one. setApplication must run before getContext, which otherwise throws through the Kotlin
 * uninitialized-property helper.
 */
package app.hce;

import android.app.Application;
import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class AppContext {
    public static Application application;
    public static final AppContext instance = new AppContext();

    private AppContext() {
    }

    public static void setApplication(Application application) {
        Intrinsics.checkNotNullParameter(application, "<set-?>");
        AppContext.application = application;
    }

    public static Context getContext() {
        Application application = AppContext.application;
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("application");
        }

        return application;
    }
}
