/*
 * Two authorization modes whose toString returns a three-letter code instead of the constant name.
 */
package app.hce;

public enum AuthMode {
  AUTHENTICATE {
    @Override
    public String toString() {
      return "AUT";
    }
  },
  DENY {
    @Override
    public String toString() {
      return "DEN";
    }
  };
}
