/*
 * Callbacks from the alert carousel: onEmpty when no alerts remain, and onDismiss with the counter
 * row to hide.
 */
package app.hce;

import android.view.ViewGroup;

public interface AlertsListener {

   void onEmpty();
   void onDismiss(ViewGroup counterLayout);
}
