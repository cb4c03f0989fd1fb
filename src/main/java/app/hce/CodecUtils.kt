/*
 * Small stateless helpers that produce hex digests of UTF-8 text, encode and decode strings as
 * URL-safe, unpadded, single-line Base64, and map locale codes to Language.
 */
package app.hce

import android.util.Base64
import java.security.MessageDigest

object CodecUtils {
    fun digestHex(input: String, algorithm: String): String {
        val digest = MessageDigest.getInstance(algorithm)
        // Each byte becomes two lowercase hex digits, so SHA-256 yields 64 characters.
        return digest.digest(input.toByteArray(Charsets.UTF_8)).fold("") { str, it -> str + "%02x".format(it) }
    }

    @JvmStatic
    fun encodeBase64(data: String): String =
        Base64.encodeToString(data.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

    @JvmStatic
    fun decodeBase64(data: String): String =
        String(Base64.decode(data, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))

    @JvmStatic
    fun toLocale(value: String): Language {
        // Any unlisted code falls back to SPANISH.
        return when (value) {
            "es_ES" -> Language.SPANISH
            "ca_ES" -> Language.CATALAN
            "eu_ES" -> Language.BASQUE
            else -> Language.SPANISH
        }
    }
}
