/*
 * Three transfer flags whose toString returns their constant name, except DEFAULT, which returns
 * an empty string.
 */
package app.hce;

/**
 * Flag for C2G and G2C transfers
 */
public enum TransferDirection {

    C2G {
        @Override
        public final String toString() {
            return "C2G";
        }
    },
    G2C {
        @Override
        public final String toString() {
            return "G2C";
        }
    },

    /**
     * Concatenating DEFAULT into a string adds no text.
     */
    DEFAULT {
        @Override
        public final String toString() {
            return "";
        }
    };
}
