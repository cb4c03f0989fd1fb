package app.hce;

/**
 * First start-up step of the application: prepares the service locator before anything else runs.
 */
public final class Bootstrapper {

    private Bootstrapper() {
    }

    public static void bootstrap() {
        ServiceFactory.initialize();
    }
}
