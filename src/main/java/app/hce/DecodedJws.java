/*
 * Holds one JWS split by JwsUtils.decode: the checked header, the Base64-decoded payload text and
 * the third segment left as it arrived. JwsServiceBase.parseResponse reads clearPayload through
 * this object's own gson to build the typed response, so that Gson's date format applies to every
 * decoded payload.
 */
package app.hce;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class DecodedJws {
    final JwsHeader clearHeader;
    public final String clearPayload;
    private final String signature;
    /**
     * Each instance builds its own Gson; dates in payloads must match this millisecond pattern,
     * e.g. 2024-01-31 13:05:09:123, or parsing fails.
     */
    public final Gson gson = (new GsonBuilder()).setDateFormat("yyyy-MM-dd HH:mm:ss:SSS").create();

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DecodedJws) {
                // Equality covers only the three JWS parts; the gson field is ignored, so two
                // decodings of the same token compare equal.
                if (Intrinsics.areEqual(this.clearHeader, ((DecodedJws)other).clearHeader) && Intrinsics.areEqual(this.clearPayload, ((DecodedJws)other).clearPayload) && Intrinsics.areEqual(this.signature, ((DecodedJws)other).signature)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        JwsHeader header = this.clearHeader;
        // Standard 31-multiplier chain over header, payload and signature, with 0 for a null part;
        // the constructor's checks mean null is not expected here.
        int result = (header != null ? header.hashCode() : 0) * 31;
        String payload = this.clearPayload;
        result = (result + (payload != null ? payload.hashCode() : 0)) * 31;
        String sig = this.signature;
        return result + (sig != null ? sig.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DecodedJws(clearHeader=" + this.clearHeader + ", clearPayload=" + this.clearPayload + ", signature=" + this.signature + ")";
    }

    public DecodedJws(JwsHeader clearHeader, String clearPayload, String signature) {
        Intrinsics.checkNotNullParameter(clearHeader, "clearHeader");
        Intrinsics.checkNotNullParameter(clearPayload, "clearPayload");
        Intrinsics.checkNotNullParameter(signature, "signature");
        this.clearHeader = clearHeader;
        this.clearPayload = clearPayload;
        this.signature = signature;
    }
}
