/*
 * Holds one of two inputs that exclude each other and derives result from whichever is set. A
 * primary goes through ProfileChecker.appendSuffix, while a secondary is used as it is. Each
 * setter clears the other input and sets mode to 2 for primary or 3 for secondary.
 */
package es.lorlavan.movilidad.hcems.ccav2.transaction.builder;

import es.lorlavan.movilidad.hcems.ccav2.util.ProfileChecker;

public final class RecordBuilder {
    public int mode;
    public String primary;
    public String result;
    public String secondary;

    public RecordBuilder() {
        this.result = null;
        this.primary = null;
        this.secondary = null;
        // Mode 3 matches the secondary state, with nothing set yet.
        this.mode = 3;
    }

    public final RecordBuilder setPrimary(String primary) {
        this.primary = primary;
        String value = null;
        this.secondary = null;
        this.mode = 2;
        if (this.primary != null) {
            value = ProfileChecker.appendSuffix(this.primary);
        }
        else if (this.secondary != null) {
            value = this.secondary;
        }

        this.result = value;
        return this;
    }

    public final RecordBuilder setSecondary(String secondary) {
        String value = null;
        this.primary = null;
        this.secondary = secondary;
        this.mode = 3;
        if (this.primary != null) {
            value = ProfileChecker.appendSuffix(this.primary);
        }
        else if (this.secondary != null) {
            value = this.secondary;
        }

        this.result = value;
        return this;
    }
}
