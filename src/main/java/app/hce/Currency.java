/*
 * Maps a numeric currency code, given as a string, to one of four currencies, each carrying a
 * symbol and a three-letter code. DEFAULT is returned for anything else.
 */
package app.hce;

import kotlin.jvm.internal.Intrinsics;

public enum Currency {
  EURO(978, "\u20ac", "EUR"),
  POUND(826, "\u00a3", "GBP"),
  DOLLAR(840, "$", "USD"),
  YEN(392, "\u00a5", "JPY"),
  /**
   * Catch-all with code 0 and an empty symbol, returned for codes that are unknown or cannot be
   * parsed.
   */
  DEFAULT(0, "", "");

  public static final Companion Companion = new Companion((byte) 0);
  public final int code;
  public final String symbol;
  private final String isoCode;

  Currency(final int code, final String symbol, final String isoCode) {
    this.code = code;
    this.symbol = symbol;
    this.isoCode = isoCode;
  }

  public static final Currency fromCode(final String code) {
    return Companion.fromCode(code);
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(byte marker) {
      this();
    }

    /**
     * Parses with Integer.parseInt, so "978" and "0978" both give EURO. " 978" and "abc" fail to
     * parse and give DEFAULT, as do an unlisted code like "124" and "0".
     */
    public static Currency fromCode(final String code) {
      Currency currency;
      Intrinsics.checkParameterIsNotNull(code, "code");

      final int intCode;
      try {
        intCode = Integer.parseInt(code);
        if (intCode == Currency.EURO.code) {
          currency = EURO;
        } else if (intCode == Currency.POUND.code) {
          currency = POUND;
        } else if (intCode == Currency.DOLLAR.code) {
          currency = DOLLAR;
        } else if (intCode == Currency.YEN.code) {
          currency = YEN;
        } else {
          currency = DEFAULT;
        }
      } catch (NumberFormatException e) {
        currency = DEFAULT;
      }

      return currency;
    }
  }
}
