/*
 * Receives the single sign-on redirect configuration once it has been fetched.
 */
package app.hce;

public interface SsoListener {
    void openSso(SsoRedirectConfig ssoRedirectConfig);
}
