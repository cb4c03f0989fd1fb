/*
 * Receives the outcome of a MessageViews confirm dialog, called just before the dialog container
 * is hidden.
 */
package app.hce;

public interface ConfirmListener {

   void onConfirm();
   void onCancel();
}
