package app.hce;

/**
 * A gateway configuration module; value is sent as modulo.
 */
public enum ConfigurationKey {
    /** Out-of-band confirmation settings, numbered as the OOB operation type (AUTENTICACION_OOB). */
    OOB(4);

    public final int value;

    ConfigurationKey(int value) {
        this.value = value;
    }
}
