package app.hce;

/**
 * A gateway configuration variable. key is the module it is read from; the constant's name,
 * which toString returns, keys the value in the module's configuration map and in the local
 * cache.
 */
public enum Channel {
    /** Whether an out-of-band purchase confirmation asks for an OTP ("true"/"false"). */
    USE_OTP_ON_OOB(ConfigurationKey.OOB),
    /** Whether paying a lottery bet asks for an OTP ("true"/"false"). */
    USE_OTP_ON_SELAE(ConfigurationKey.SELAE);

    public final ConfigurationKey key;

    Channel(ConfigurationKey key) {
        this.key = key;
    }
}
