/*
 * Screen contract driven by BizumOperationPresenter. Error methods take the raw code with its
 * mapped text, showDialog takes a click listener, and two separate indicators exist:
 * hideLoadingDetails for action requests and hideProgress for sends.
 */
package app.hce;

import android.view.View;

import java.util.List;

public interface OperationView {
    void resetView();
    void showLoadingDetails();
    void openHistory();
    void finishOperation();
    void prepareRefresh();
    void showReloading();
    void showDetailsUnavailable();
    void showDetails();
    void showBackScreen();
    void showRetryScreen();
    void showCancelled();
    void showOperationDetails();
    void hideLoadingDetails();
    void hideProgress();
    void showOperations(List<ImageMessage> mensajes);
    void showErrorMessage(String mensaje);
    void showRequestError(int codigo, String error);
    void showLoadError(int codigo, String error);
    void showDialog(String mensaje, View.OnClickListener onClickListener);
    void showSendError(int codigo, String error);
    void showConfirmError(int codigo, String error);
    void showAcceptError(int codigo, String error);
    void showTryError(int codigo, String error);
}
