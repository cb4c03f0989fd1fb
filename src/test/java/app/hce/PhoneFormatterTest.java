/*
 * Robolectric tests of the app's phone-number helpers and of its app_name resource. They fix which
 * inputs keep or gain a Spanish prefix, and which ones come back as an empty string.
 */
package app.hce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhoneFormatterTest {

  @Test
  public void spanishMobilesGetThePrefixAndOthersAreDropped() {
    // Spaces and dashes are dropped and +34 is added to a nine-digit number starting with 6. A
    // number already prefixed and starting with 7 is kept. Numbers starting with 9, and
    // eight-digit numbers, give an empty string.
    assertEquals("+34612345678", PhoneFormatter.formatPhone("612 34-56 78"));
    assertEquals("+34712345678", PhoneFormatter.formatPhone("+34 712 345 678"));
    assertEquals("", PhoneFormatter.formatPhone("912345678"));
    assertEquals("", PhoneFormatter.formatPhone("+34912345678"));
    assertEquals("", PhoneFormatter.formatPhone("61234567"));
  }

  @Test
  public void typedNumbersAreNormalisedAndForeignOnesToldApart() {
    // normalizeSpanishPhone adds +34 to a bare number but keeps a typed 0034 prefix as it is. It
    // empties a landline starting with 9 and a number that is too short.
    assertEquals("+34612345678", PhoneNumbers.normalizeSpanishPhone("612 345 678"));
    assertEquals("0034612345678", PhoneNumbers.normalizeSpanishPhone("0034 612 345 678"));
    assertEquals("", PhoneNumbers.normalizeSpanishPhone("0034 912 345 678"));
    assertEquals("", PhoneNumbers.normalizeSpanishPhone("61234"));
    // isValidPhone accepts the foreign number and rejects both Spanish forms.
    assertTrue(PhoneNumbers.isValidPhone("+44 7911 123456"));
    assertFalse(PhoneNumbers.isValidPhone("+34 612 345 678"));
    assertFalse(PhoneNumbers.isValidPhone("0034612345678"));
  }

  @Test
  public void appNameKeepsTheIdThatTheCodeReadsByNumber() {
    // The same name is resolved through the app's R class and through the ssl library's R class,
    // and both must give equal text.
    Context context = RuntimeEnvironment.getApplication();
    assertEquals(context.getString(com.rsi.ruralviawallet2.R.string.app_name),
        context.getString(es.lorlavan.volley.ssl.R.string.app_name));
  }
}
