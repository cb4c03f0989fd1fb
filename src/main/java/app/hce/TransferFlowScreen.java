/*
 * Screen operations TransferFlowPresenter calls: moving on, an error code with its message,
 * loading on and off, and a session error.
 */
package app.hce;

import java.util.ArrayList;

public interface TransferFlowScreen {
   void navigateNext();

   void showErrorCode(int errorCode, String message);

   void showSelection(ArrayList<String> first, ArrayList<String> second, ArrayList<String> third, boolean flag);

   void hideLoading();

   void showLoading();

   void showError2();
}
