/*
 * Screen operations SendTransferPresenter calls for loading, success and the two kinds of error.
 */
package app.hce;

public interface SendTransferScreen {
   void showSuccess();

   void showError(int errorCode, String errorMessage);

   void hideLoading();

   void showLoading();

   void showError2();
}
