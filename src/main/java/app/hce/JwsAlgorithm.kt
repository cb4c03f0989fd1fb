package app.hce

import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Enum that represents the supported JWS algorithms.
 * @param algorithm The algorithm name used in the JWT header.
 */
enum class JwsAlgorithm(private val algorithm: String) {
    /**
     * Hashes the UTF-8 bytes and encodes them as URL-safe Base64 without padding or line breaks,
     * so the 32-byte digest always becomes 43 characters.
     */
    SHA256("HS256") {
        override fun digestBase64(data: String): String = MessageDigest
            .getInstance("SHA-256")
            .digest(data.toByteArray())
            .let { Base64.encodeToString(it, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) }
    },
    /**
     * This semicolon is required because members follow the constant list.
     */
    ;

    /**
     * Returns the algorithm name used in the JWT header.
     */
    fun algorithmName(): String = algorithm

    /**
     * Returns the algorithm name used in the JWT header.
     */
    override fun toString(): String = algorithm

    /**
     * Creates a URL-safe Base64 digest of the input string.
     * @param data The input string to be hashed.
     * @return The URL-safe, unpadded Base64 digest of the input string.
     */
    @Throws(NoSuchAlgorithmException::class)
    abstract fun digestBase64(data: String): String
}
