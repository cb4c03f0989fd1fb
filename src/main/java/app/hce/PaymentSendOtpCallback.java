/*
 * Shows on ConfirmRequests' view the operation code returned when a payment OTP is sent. An error
 * shows the C2C message for its code as an operation error, and session expiry shows the
 * expired-session view.
 */
package app.hce;

public final class PaymentSendOtpCallback implements HceContracts.HceErrorCallback {
    final ConfirmRequests requests;

    public PaymentSendOtpCallback(ConfirmRequests confirmRequests) {
        requests = confirmRequests;
    }

    @Override
    public void onResult(Object o) {
        OperationCodeResponse result = (OperationCodeResponse) o;
        requests.view.showOperationCode(result.getCodigoOperacion());
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        requests.view.showOperationError(ErrorMessages.getC2cErrorMessage(errorCode));
    }

    @Override
    public void onSessionError() {
        requests.view.showSessionExpired();
    }
}
