package app.hce;

import android.app.Application;

/**
 * Hands the running application to the library side, which reads it through AppContext.
 */
public final class LibraryInitializer {

    private LibraryInitializer() {
    }

    public static void attachApp(Application app) {
        AppContext.setApplication(app);
    }
}
