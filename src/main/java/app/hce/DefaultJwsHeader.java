/*
 * Default JWS header that JwsUtils.sign puts into every token and that JwsUtils.decode rebuilds
 * from an incoming header. It keeps typ and alg and renders them as the compact JSON that becomes
 * the token's first segment.
 */
package app.hce;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultJwsHeader implements JwsHeader {
    final String type;
    private final JwsAlgorithm algorithm;

    @Override
    public final String getType() {
        return this.type;
    }

    @Override
    public final JwsAlgorithm getAlgorithm() {
        return this.algorithm;
    }

    @Override
    public final String toJson() {
        // Built by concatenation in a fixed key order, alg then typ, so the Base64 header segment
        // comes out the same on every sign call.
        return "{\"alg\":\"" + this.getAlgorithm().algorithmName() + "\",\"typ\":\"" + this.getType() + "\"}";
    }

    public DefaultJwsHeader() {
        // JWT with SHA256 is also the only typ and alg pair that JwsUtils.decode accepts.
        this("JWT", JwsAlgorithm.SHA256);
    }

    public DefaultJwsHeader(String type, JwsAlgorithm algorithm) {
        Intrinsics.checkNotNullParameter(type, "typ");
        Intrinsics.checkNotNullParameter(algorithm, "alg");
        this.type = type;
        this.algorithm = algorithm;
    }
}
