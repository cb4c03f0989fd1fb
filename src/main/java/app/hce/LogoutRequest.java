package app.hce;

/**
 * The logout request of the settings screens; it carries what SignatureModule carries.
 */
public final class LogoutRequest extends SignatureModule {
}
