/*
 * Results a transfer sender reports back; TransferPresenter implements it and hands itself to
 * SimpleTransferUseCase.
 */
package app.hce;

public interface TransferContract {

    void onSendResult(InstantPayment result);

    void onErrorCode(int code);

    void onReload();
}
