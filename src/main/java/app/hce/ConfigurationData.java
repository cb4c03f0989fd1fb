/*
 * Wraps a required string-to-string configuration map as a value object whose equality, hash and
 * text form all come from that map alone.
 */
package app.hce;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigurationData {

    public final HashMap<String, String> configuration;

    public ConfigurationData(final HashMap<String, String> configurationData) {
        // A null map is rejected here, so for instances built through this constructor the null
        // branch in hashCode is never taken.
        Intrinsics.checkNotNull(configurationData, "configurationData");
        this.configuration = configurationData;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConfigurationData)) return false;
        final ConfigurationData that = (ConfigurationData) other;
        return Intrinsics.areEqual(configuration, that.configuration);
    }

    public final int hashCode() {
        return configuration != null ? configuration.hashCode() : 0;
    }

    public final String toString() {
        return "ConfigurationData(configurationData=" + configuration + ")";
    }

}
