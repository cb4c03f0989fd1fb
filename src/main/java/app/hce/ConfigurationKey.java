package app.hce;

/**
 * A gateway configuration module; value is sent as modulo.
 */
public enum ConfigurationKey {
    /** Out-of-band confirmation settings, numbered as the OOB operation type (AUTENTICACION_OOB). */
    OOB(4),
    /** Lottery (SELAE) settings, numbered as the SELAE operation type. */
    SELAE(6);

    public final int value;

    ConfigurationKey(int value) {
        this.value = value;
    }
}
