package app.hce;

/**
 * Accepts the terms and conditions; it carries only the locale.
 */
public final class AcceptTermsRequest extends EmptyRequest {
}
