/*
 * Outcomes that OperationCallback reports, through OperationHolder, to OperationPresenter.
 */
package app.hce;

public interface OperationContract {
    void onSuccess();

    void onFailure(String str);

    void onSessionError();
}
