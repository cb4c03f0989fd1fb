package app.hce;

public final class AccountRequests$2 implements HceContracts.HceErrorCallback {
    final AccountRequests requests;

    public AccountRequests$2(AccountRequests accountRequests) {
        requests = accountRequests;
    }

    @Override
    public void onResult(Object o) {
        // The operation code is passed on unchanged. On error, only the raw code goes to the view,
        // which maps it.
        OperationCodeResponse result = (OperationCodeResponse) o;
        requests.view.showOperationCode(result.getCodigoOperacion());
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        AccountView2 view = requests.view;
        ErrorMessages.getC2cErrorMessage(errorCode);
        view.showCodeError(errorCode);
    }

    @Override
    public void onSessionError() {
        requests.view.showSessionExpired();
    }
}
