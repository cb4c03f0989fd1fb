package app.hce;

/**
 * A gateway configuration variable: the module it belongs to, and its name, which toString
 * returns and which keys it in the module's configuration map and in the local cache.
 */
public final class Channel {

    public final ConfigurationKey key;

    private final String name;

    public Channel(ConfigurationKey key, String name) {
        this.key = key;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
