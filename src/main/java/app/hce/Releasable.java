package app.hce;

/**
 * Done by results that hold resources; ResultCallbacks releases them after a failure.
 */
public interface Releasable {
    void release();
}
