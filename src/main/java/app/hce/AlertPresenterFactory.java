/*
 * Creates the carousel behind the AlertView interface and passes every argument straight to the
 * AlertPresenter constructor.
 */
package app.hce;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class AlertPresenterFactory {
   public static AlertView create(Context context, ArrayList<Tuple5<String, Intent, String, String, String>> alerts, RecyclerView recyclerView, AlertsListener listener) {
      return new AlertPresenter(context, alerts, recyclerView, listener);
   }
}
