/*
 * Base for reply models. It holds the integer status that every subclass must pass up through its
 * only constructor.
 */
package es.lorlavan.wmb.library3.data.remote.models.base;

public abstract class JwsResponse {
    private final int status;

    public JwsResponse(int status) {
        this.status = status;
    }

    public final int getStatus() {
        return this.status;
    }
}
