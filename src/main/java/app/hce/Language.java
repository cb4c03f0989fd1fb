/*
 * Three supported languages. toString gives the language_COUNTRY string that goes into requests,
 * e.g. ca_ES for CATALAN.
 */
package app.hce;

public enum Language {
  SPANISH {
    @Override
    public String toString() {
      return "es_ES";
    }
  },
  CATALAN {
    @Override
    public String toString() {
      return "ca_ES";
    }
  },
  BASQUE {
    @Override
    public String toString() {
      return "eu_ES";
    }
  };
}
