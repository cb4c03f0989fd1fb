/*
 * Drives the horizontal alert carousel. It sets up the RecyclerView with a snapping horizontal
 * layout, owns the alert list it shares with AlertAdapter, and handles the adapter's click and
 * hide callbacks. An alert that is opened or hidden is remembered by writing false under its key
 * in the default SharedPreferences. setAlerts later drops any alert whose key is stored as false.
 * Whenever the list becomes empty, AlertsListener.onEmpty is called instead of a RecyclerView
 * update.
 */
package app.hce;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

public final class AlertPresenter implements AlertView, AlertAdapter.AlertItemListener {
   Context context;
   private RecyclerView recyclerView;
   private SharedPreferences prefs;
   private ArrayList<Tuple5<String, Intent, String, String, String>> alerts;
   private AlertAdapter adapter;
   private AlertsListener listener;
   SnapHelper snapHelper = null;

   AlertPresenter(Context context, ArrayList<Tuple5<String, Intent, String, String, String>> alerts, RecyclerView recyclerView, AlertsListener listener) {
      // Copies the caller's list; the adapter receives this copy, so removals here leave the
      // caller's list unchanged.
      this.alerts = new ArrayList<>(alerts);
      this.recyclerView = recyclerView;
      this.context = context;
      this.prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
      this.listener = listener;
      if (this.snapHelper == null) {
         // attach a snap helper so the alert cards snap into place while scrolling
         SnapHelper helper = new LinearSnapHelper();
         RecyclerView target = this.recyclerView;
         helper.attachToRecyclerView(target);
      }
      this.recyclerView.setHasFixedSize(true);
      this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
      this.adapter = new AlertAdapter(this.alerts, this, listener);
      this.recyclerView.setAdapter(this.adapter);
   }

   public void setAlerts(ArrayList<Tuple5<String, Intent, String, String, String>> alerts) {
      ArrayList<Tuple5<String, Intent, String, String, String>> visibleAlerts = new ArrayList<>(alerts);

      for (Tuple5<String, Intent, String, String, String> alert : alerts) {
         // A missing key defaults to true, so an alert that was never opened or hidden stays
         // visible.
         if (!this.prefs.getBoolean(alert.first, true)) visibleAlerts.remove(alert);
      }

      this.alerts = visibleAlerts;
      // The adapter must hold the same list object, so that positions from its callbacks index
      // this.alerts.
      this.adapter.alerts = this.alerts;
      if (this.alerts.isEmpty())  listener.onEmpty();
      else this.adapter.notifyDataSetChanged();
   }

   public boolean isEmpty() {
      return this.alerts.isEmpty();
   }

   public void onItemClick(int position) {
       Intent intent = (this.alerts.get(position)).second;
       // An Intent that filterEquals an empty Intent has no target, so tapping that card does
       // nothing and the alert stays.
       if (!intent.filterEquals(new Intent())) {
         // The alert is marked hidden before removal, because removal shifts positions and
         // get(position) would then return a different alert.
         this.prefs.edit().putBoolean((this.alerts.get(position)).first, false).apply();
         removeAlert(position);
         this.context.startActivity(intent);
      }
   }

   public void onItemHide(int position) {
      this.prefs.edit().putBoolean((this.alerts.get(position)).first, false).apply();
      removeAlert(position);
   }

   /**
    * adapter.removeItem removes from the same list that alerts refers to, so the isEmpty check
    * sees the removal.
    */
   private void removeAlert(int position) {
      adapter.removeItem(position);
      if (alerts.isEmpty()) listener.onEmpty();
      else {
         adapter.notifyItemRemoved(position);
         // Rebinds every remaining item so counters and captured positions are refreshed; after
         // removing the first of three, the remaining two show 1/2 and 2/2.
         adapter.notifyItemRangeChanged(0, alerts.size());
      }
   }

   public void show() {
      this.recyclerView.setVisibility(View.VISIBLE);
   }

   public void hide() {
      this.recyclerView.setVisibility(View.GONE);
   }
}
