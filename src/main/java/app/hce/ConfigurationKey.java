package app.hce;

/**
 * The gateway configuration module a variable is read from; value is sent as modulo.
 */
public final class ConfigurationKey {

    public final int value;

    public ConfigurationKey(int value) {
        this.value = value;
    }
}
