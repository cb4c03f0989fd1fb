package app.hce

import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.InputStream

object PemCodec {
    /**
     * The body of a PEM certificate (Base64 DER, no header lines) as a stream for CertificateFactory.
     */
    fun toStream(base64: String): InputStream = ByteArrayInputStream(Base64.decode(base64, Base64.DEFAULT))
}
