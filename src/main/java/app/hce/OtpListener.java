/*
 * Forwards the OTP operation code to onMessage, which shows it as a warning. An error goes to
 * onAlertCode, which shows a dialog, and completion goes to onCancelled.
 */
package app.hce;

public final class OtpListener implements TypedListener<OtpData> {

    final NotificationAuthenticator authenticator;

    public OtpListener(NotificationAuthenticator authenticator) {
        this.authenticator = authenticator;
    }

    @Override
    public void onResult(OtpData response) {
        authenticator.presenter.onMessage(response.otpOperationCode);
    }

    @Override
    public void onError(int code, String message) {
        authenticator.presenter.onAlertCode(code);
    }

    @Override
    public void onCompleted() {
        authenticator.presenter.onCancelled();
    }
}
