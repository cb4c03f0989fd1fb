/*
 * Contract for a JWS header: its typ, its algorithm and the JSON that JwsUtils encodes as the
 * first segment.
 */
package app.hce;

public interface JwsHeader {
    public String getType();

    public JwsAlgorithm getAlgorithm();

    public String toJson();
}
