package app.hce;

/**
 * Jws Exception.
 */
public final class JwsException extends Exception{
}
