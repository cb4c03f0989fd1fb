/*
 * Keys for the values kept in SessionStore; the only key is SESSION_DATA.
 */
package app.hce;

public enum SessionKey {
    SESSION_DATA;
}
