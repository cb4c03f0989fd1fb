package app.hce;

import java.util.List;

/**
 * Callbacks for an operation's actions.
 */
public interface OperationEvents {
    /**
     * Every error callback receives the raw code. BizumOperationPresenter maps it to text through
     * ErrorMessages.
     */
    void onOpenHistory();
    void onDetailError(int codigo);
    void onRetry();
    void onConfirmError(int codigo);
    void onShowDetails();
    void onLoadError(int codigo);
    void onOpenDetails();
    void onSendError(int codigo);
    void onBack();
    void onAcceptError(int codigo);
    void onCancel();
    void onTryError(int codigo);
    void onOperationsLoaded(List<ImageMessage> mensajes);
    void onRequestError(int codigo);
    void onOperationSelected(PaymentOperation movimiento);
    void onRefresh();
    void onDone();
    void onReload();
}
