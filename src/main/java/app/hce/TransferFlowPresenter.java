/*
 * Maps TransferFlowCallbacks outcomes onto a TransferFlowScreen. Success moves straight on without
 * hiding loading. Both error paths hide loading first, and the code error also looks up its
 * message.
 */
package app.hce;

import java.util.ArrayList;

public final class TransferFlowPresenter implements TransferFlowCallbacks {
   public TransferFlowScreen screen;
   public TransferFlowStarter starter;

   /**
    * Substring test over the list: false once any item contains value, true when none does or the
    * list is empty.
    */
   public static boolean isNotContained(String value, ArrayList<String> list) {
      for (String item : list) {
         if (item.contains(value)) {
            return false;
         }
      }

      return true;
   }

   public TransferFlowPresenter(TransferFlowScreen screen) {
      this.screen = screen;
      this.starter = new TransferFlowStarter(this);
   }

   @Override
   public final void onSuccess() {
      this.screen.navigateNext();
   }

   @Override
   public final void onError(int errorCode) {
      this.screen.hideLoading();
      this.screen.showErrorCode(errorCode, ErrorMessages.getC2cErrorMessage(errorCode));
   }

   @Override
   public final void onSessionError() {
      this.screen.hideLoading();
      this.screen.showError2();
   }
}
