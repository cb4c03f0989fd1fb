/*
 * Binds a list of alert tuples to cards in a RecyclerView, one card per list entry. Each tuple's
 * third, fourth and fifth elements become the title, subtitle and hide-button text. The first two
 * elements, a key and an Intent, are not read here; the item listener reads them. Taps on a card
 * or on its hide button are passed by position to AlertItemListener, and AlertsListener receives
 * the counter row when it should be dismissed. The alerts list is shared with AlertPresenter,
 * which replaces it and removes from it, so the item count and positions follow that list.
 */
package app.hce;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rsi.ruralviawallet2.R;

import java.util.List;

public final class AlertAdapter extends RecyclerView.Adapter {
   /**
    * Package-visible so the presenter can swap in a new list; item count and binding read this
    * field directly on every call.
    */
   List<Tuple5<String, Intent, String, String, String>> alerts;
   private int layoutRes;
   AlertItemListener itemListener;
   private AlertsListener dismissListener;

   AlertAdapter(List<Tuple5<String, Intent, String, String, String>> alerts, AlertItemListener itemListener, AlertsListener dismissListener) {
      this.alerts = alerts;
      this.layoutRes = R.layout.item_main_alert;
      this.itemListener = itemListener;
      this.dismissListener = dismissListener;
   }

   /**
    * Removes from the shared list without notifying the RecyclerView, so the caller must send the
    * matching notify calls afterwards.
    */
   public void removeItem(int position) {
      this.alerts.remove(position);
   }

   public int getItemCount() {
      return this.alerts.size();
   }

   public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
      View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(this.layoutRes, parent, false);
      return new AlertViewHolder(itemLayoutView);
   }

   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      final AlertViewHolder theViewHolder = (AlertViewHolder) viewHolder;
      Tuple5<String, Intent, String, String, String> theAlert = this.alerts.get(position);
      theViewHolder.titleView.setText(theAlert.third);
      theViewHolder.subtitleView.setText(theAlert.fourth);
      theViewHolder.counterLayout.setVisibility(View.VISIBLE);
      theViewHolder.hideButton.setText(theAlert.fifth);
      // With a single alert (position 0, size 1) the counter row is handed to the dismiss listener
      // instead of being filled. Otherwise it shows the 1-based position and the total; for the
      // second of three alerts that is "2" and "3".
      if ((position == 0 && position + 1 == alerts.size()) || theViewHolder.counterLayout.getVisibility() == View.GONE) {
         dismissListener.onDismiss(theViewHolder.counterLayout);
      } else {
         theViewHolder.actualCounter.setText(String.valueOf(position + 1));
         theViewHolder.maxCounter.setText(String.valueOf(alerts.size()));
      }
      // Card taps report the position this holder was bound at, which the presenter uses to look
      // up the alert's Intent and key.
      theViewHolder.layoutAlert.setOnClickListener(new View.OnClickListener() {
          @Override public final void onClick(View view) {
              itemListener.onItemClick(position);
          }
      });
      theViewHolder.hideButton.setOnClickListener(new View.OnClickListener() {
          @Override public final void onClick(View view) {
              itemListener.onItemHide(position);
          }
      });
   }

   /**
    * Looks up the card's child views once per inflated layout, so binding only sets text and
    * listeners.
    */
   public final class AlertViewHolder extends RecyclerView.ViewHolder {
      ViewGroup counterLayout;
      TextView actualCounter;
      TextView maxCounter;
      TextView titleView;
      TextView subtitleView;
      TextView hideButton;
      ViewGroup layoutAlert;

      public AlertViewHolder(View itemLayoutView) {
         super(itemLayoutView);
         layoutAlert = (ViewGroup) itemLayoutView.findViewById(R.id.layout_alert);
         titleView = (TextView) itemLayoutView.findViewById(R.id.tv_alert_title);
         subtitleView = (TextView) itemLayoutView.findViewById(R.id.tv_alert_subtitle);
         counterLayout = (ViewGroup) itemLayoutView.findViewById(R.id.layout_alert_counter);
         actualCounter = (TextView) itemLayoutView.findViewById(R.id.tv_alert_actual_counter);
         maxCounter = (TextView) itemLayoutView.findViewById(R.id.tv_alert_max_counter);
         hideButton = (TextView) itemLayoutView.findViewById(R.id.tv_alert_hide);
      }

   }

   /**
    * Implemented by AlertPresenter; the positions index the adapter's alerts list.
    */
   public interface AlertItemListener {
      void onItemHide(int position);

      void onItemClick(int position);
   }
}
