/*
 * Screen operations OtpFlowPresenter calls: moving on, showing an error code with its message,
 * toggling loading and showing a session error.
 */
package app.hce;

import java.util.ArrayList;

public interface OtpFlowScreen {
   void navigateNext();

   void showError(int errorCode, String message);

   void showSelection(ArrayList<String> first, ArrayList<String> second, ArrayList<String> third, boolean flag);

   void hideLoading();

   void showLoading();

   void showSessionError();
}
