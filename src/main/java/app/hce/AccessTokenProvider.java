/*
 * Returns the access token held by the SessionManager singleton.
 */
package app.hce;

public final class AccessTokenProvider {

	public static String execute() {
		return SessionManager.getInstance().getAccessToken();
	}
}
