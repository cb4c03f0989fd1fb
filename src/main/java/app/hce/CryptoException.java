/*
 * Checked exception that adds no fields or constructors of its own.
 */
package app.hce;

public final class CryptoException extends Exception{

}
