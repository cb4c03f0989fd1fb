/*
 * Strips separators from a phone number and checks it against a chain of prefix and length rules.
 * It returns an empty string when a rule rejects the number, and adds +34 to bare nine-digit
 * numbers starting with 6 or 7.
 */
package app.hce;

import android.telephony.PhoneNumberUtils;

/** 
Gets a checked phone number.
*/ 
public final class PhoneFormatter {
  
  /**
   * Gets the checked phone number.
   * @param phone Phone number.
   * @return the checked phone number.
   */
  public static String formatPhone(String phone){
    // phone must be non-null, since the first replaceAll dereferences it.
    String phoneFormat;

    // limpiamos el formato especial de cualquier carácter
    phoneFormat = phone.replaceAll("\\s+",""); // limpia los espacios en blanco
    phoneFormat = phoneFormat.replaceAll("-","");
    phoneFormat = phoneFormat.replaceAll(" ","");
    phoneFormat = phoneFormat.replaceAll("\\(","");
    phoneFormat = phoneFormat.replaceAll("\\)","");
    phoneFormat = phoneFormat.replaceAll("\\[","");
    phoneFormat = phoneFormat.replaceAll("\\]","");
    phoneFormat = phoneFormat.replaceAll("\\*","");
    phoneFormat = phoneFormat.replaceAll("\\/","");
    phoneFormat = phoneFormat.replaceAll("\\,","");
    phoneFormat = phoneFormat.replaceAll("\\;","");

    // Removes every uppercase N, wherever it appears in the string.
    phoneFormat = phoneFormat.replaceAll("N","");
    phoneFormat = phoneFormat.replaceAll("\\#","");

    // Clears the result when Android does not consider it a global phone number.
    if (!PhoneNumberUtils.isGlobalPhoneNumber(phoneFormat)) {
      phoneFormat = "";
    } else if (!phoneFormat.startsWith("+")
        && !phoneFormat.startsWith("6")
        && !phoneFormat.startsWith("7")
        && !phoneFormat.startsWith("00")) {
      // Only numbers starting with +, 6, 7 or 00 go on, so 912345678 becomes empty.
      phoneFormat = "";
    } else if (phoneFormat.startsWith("+34")
        && !phoneFormat.startsWith("+346")
        && !phoneFormat.startsWith("+347")) {
        phoneFormat = "";
    } else if (phoneFormat.startsWith("00")
        && !phoneFormat.startsWith("00346")
        && !phoneFormat.startsWith("00347")) {
        // A 00 prefix passes only as 00346 or 00347, so 0044... is cleared.
        phoneFormat = "";
    } else if ((!phoneFormat.startsWith("+") && !phoneFormat.startsWith("00") && phoneFormat.length() != 9)
        || (phoneFormat.startsWith("+34") && phoneFormat.length() != 12)
        || (phoneFormat.startsWith("0034") && phoneFormat.length() != 13) ) {
        // Bare numbers need 9 digits, +34 numbers 12 characters and 0034 numbers 13; other +
        // numbers get no length check.
        phoneFormat = "";
    } else if((phoneFormat.startsWith("6") || phoneFormat.startsWith("7")) && phoneFormat.length() == 9){
        // Example: 612345678 becomes +34612345678, while +34 and 0034 forms are returned
        // unchanged.
        phoneFormat = "+34"+phoneFormat;
    }
    return phoneFormat;
  }
}
