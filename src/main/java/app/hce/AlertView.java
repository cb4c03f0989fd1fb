/*
 * Operations the owning screen uses on the alert carousel: replace its alerts, test for emptiness,
 * and toggle its visibility.
 */
package app.hce;

import android.content.Intent;

import java.util.ArrayList;

public interface AlertView {
   void setAlerts(ArrayList<Tuple5<String, Intent, String, String, String>> alerts);
   boolean isEmpty();
   void hide();
   void show();
}
