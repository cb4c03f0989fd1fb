/*
 * Passes a user link lookup to the terms loader's listener: a result is cast to UserLinkData and
 * reported as the account, and completion is reported as failure.
 */
package app.hce;

final class TermsLoaderUserLinkListener implements TypedListener {
    final TermsLoader termsLoader;

    TermsLoaderUserLinkListener(TermsLoader termsLoader) {
        this.termsLoader = termsLoader;
    }

    public void onResult(Object data) {
        UserLinkData result = (UserLinkData) data;
        termsLoader.listener.onAccountLoaded(result);
    }

    public void onCompleted() {
        termsLoader.listener.onFailure();
    }

    public void onError(int errorCode, String errorMessage) {
    }
}
