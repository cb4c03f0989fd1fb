/*
 * Shows on AccountRequests' view the operation code returned when an OTP is sent. An error passes
 * only its numeric code to showCodeError, and session expiry shows the expired-session view.
 */
package app.hce;

public final class SendOtpCallback implements HceContracts.HceErrorCallback {
    final AccountRequests requests;

    public SendOtpCallback(AccountRequests accountRequests) {
        requests = accountRequests;
    }

    @Override
    public void onResult(Object o) {
        OperationCodeResponse result = (OperationCodeResponse) o;
        requests.view.showOperationCode(result.getCodigoOperacion());
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        AccountRequestsCallbacks view = requests.view;
        ErrorMessages.getC2cErrorMessage(errorCode);
        view.showCodeError(errorCode);
    }

    @Override
    public void onSessionError() {
        requests.view.showSessionExpired();
    }
}
