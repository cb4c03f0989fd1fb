/*
 * Builds and reads three-segment JWS strings of the form header.payload.signature. sign always
 * uses the default JWT/SHA256 header. decode checks the segment count, alg and typ and returns the
 * decoded header and payload. verify recomputes the third segment from the first two and compares
 * the strings.
 */
package app.hce;

import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class JwsUtils {
    public static final JwsUtils instance = new JwsUtils();

    /**
     * The third segment is the header algorithm's digestBase64 over the two encoded segments
     * joined by a dot, e.g. digest("H.P") for header H and payload P.
     */
    public static final String sign(JSONObject payload) throws NoSuchAlgorithmException {
        JwsHeader header = (JwsHeader) new DefaultJwsHeader();
        Intrinsics.checkNotNullParameter(payload, "payload");
        Intrinsics.checkNotNullParameter(header, "header");
        String jwsHeaderBase64 = CodecUtils.encodeBase64(header.toJson());
        String jwsPayloadBase64 = CodecUtils.encodeBase64(payload.toString());
        String jwsSignatureBase64 = header.getAlgorithm().digestBase64(jwsHeaderBase64 + "." + jwsPayloadBase64);
        return jwsHeaderBase64 + "." + jwsPayloadBase64 + "." + jwsSignatureBase64;
    }

    public static final DecodedJws decode(String rawJws) throws JSONException, CryptoException, JwsException {
        Intrinsics.checkNotNullParameter(rawJws, "rawJws");
        // Splitting on "." with limit 0 keeps empty pieces, so "a.b." yields three parts (the last
        // one empty) and "a.b" yields two, which throws CryptoException.
        List parts = StringsKt.split(rawJws, new String[]{"."}, false, 0);
        if (parts.size() != 3) {
            throw new CryptoException();
        } else {
            String decodedHeaderJson = CodecUtils.decodeBase64((String)parts.get(0));
            JSONObject headerJson = new JSONObject(decodedHeaderJson);
            // getString throws JSONException when typ or alg is missing from the header.
            String type = headerJson.getString("typ");
            Intrinsics.checkNotNullExpressionValue(type, "headerJson.getString(\"typ\")");
            // Any alg other than the SHA256 name is rejected before the header object is built.
            if (!Intrinsics.areEqual(headerJson.getString("alg"), JwsAlgorithm.SHA256.algorithmName())) {
                throw new JwsException();
            } else {
                DefaultJwsHeader header = new DefaultJwsHeader(type, JwsAlgorithm.SHA256);
                // Only typ JWT passes; any other value throws JwsException.
                if (Intrinsics.areEqual(header.getType(), "JWT")) {
                    String payload = CodecUtils.decodeBase64((String)parts.get(1));
                    // The signature segment stays Base64 as received; only the header and payload
                    // are decoded.
                    return new DecodedJws((JwsHeader)header, payload, (String)parts.get(2));
                } else {
                    throw new JwsException();
                }
            }
        }
    }

    public static final boolean verify(String rawJws) throws NoSuchAlgorithmException, JSONException, CryptoException, JwsException {
        Intrinsics.checkNotNullParameter(rawJws, "rawJws");
        List parts = StringsKt.split(rawJws, new String[]{"."}, false, 0);
        // A token without three segments returns false without decoding. Otherwise decode runs
        // first, so a bad header throws rather than returning false, and then the digest of parts
        // 0 and 1 must equal part 2 exactly.
        return parts.size() == 3 ? Intrinsics.areEqual(decode(rawJws).clearHeader.getAlgorithm().digestBase64((String)parts.get(0) + "." + (String)parts.get(1)), (String)parts.get(2)) : false;
    }

    private JwsUtils() {
    }
}
