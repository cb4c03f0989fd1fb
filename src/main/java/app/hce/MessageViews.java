/*
 * Static helpers for in-layout messages: showing and hiding overlay views, filling in and wiring
 * confirm dialogs, and styling a Snackbar. The confirm dialogs are existing views that the caller
 * supplies. These helpers set the HTML message, wire both buttons to a ConfirmListener, and hide
 * the container after either choice. The current activity from App supplies the fade-in animation,
 * the colours and UI-thread posting, so an activity must be set before any of these helpers is
 * called. The most recent Snackbar is kept in a static field.
 */
package app.hce;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.lorlavan.walletmb.App;
import com.rsi.ruralviawallet2.R;

public final class MessageViews {
   public static Snackbar snackbar = null;

   /**
    * The empty click listener makes the view consume taps so they do not reach views beneath it.
    */
   public static void show(final View view) {
      view.setOnClickListener(new View.OnClickListener() {
          @Override public final void onClick(View view) {          }
      });
      view.setVisibility(View.VISIBLE);
   }

   public static void hide(final View target) {
      // Posts the change to the UI thread so it can be called from background threads.
      App.getInstance2().currentActivity.runOnUiThread(new Runnable() {
         public void run() {
            target.setVisibility(View.GONE);
         }
      });
   }

   public static void showConfirmDialog(final ViewGroup container, TextView messageView, Button confirmButton, Button cancelButton, String msg, final ConfirmListener listener) {
      Animation an = AnimationUtils.loadAnimation(App.getInstance2().currentActivity, R.anim.fade_in);
      // msg is parsed as HTML, so markup is rendered and literal angle brackets must be escaped.
      messageView.setText(Html.fromHtml(msg));
      confirmButton.setOnClickListener(new View.OnClickListener() {
          @Override public final void onClick(View view) {
              // The listener runs first, and then the container is hidden.
              listener.onConfirm();
              container.setVisibility(View.GONE);
          }
      });
      cancelButton.setOnClickListener(new View.OnClickListener() {
          @Override public final void onClick(View view) {
              listener.onCancel();
              container.setVisibility(View.GONE);
          }
      });
      container.setVisibility(View.VISIBLE);
      container.setAnimation(an);
      // Consumes taps on the dialog backdrop, so they neither close the dialog nor reach the views
      // underneath.
      container.setOnClickListener(new View.OnClickListener() {
          @Override public final void onClick(View view) {          }
      });
   }

   /**
    * Same as showConfirmDialog, but also sets the confirm and cancel button labels.
    */
   public static void showConfirmDialogWithLabels(final ViewGroup container, TextView messageView, Button confirmButton, Button cancelButton, String msg, String confirmText, String cancelText, final ConfirmListener listener) {
      Animation an = AnimationUtils.loadAnimation(App.getInstance2().currentActivity, R.anim.fade_in);
      messageView.setText(Html.fromHtml(msg));
      confirmButton.setText(confirmText);
      cancelButton.setText(cancelText);
      confirmButton.setOnClickListener(new View.OnClickListener() {
          @Override public final void onClick(View view) {
              listener.onConfirm();
              container.setVisibility(View.GONE);
          }
      });
      cancelButton.setOnClickListener(new View.OnClickListener() {
          @Override public final void onClick(View view) {
              listener.onCancel();
              container.setVisibility(View.GONE);
          }
      });
      container.setVisibility(View.VISIBLE);
      container.setAnimation(an);
      container.setOnClickListener(new View.OnClickListener() {
          @Override public final void onClick(View view) {          }
      });
   }

   public static void showSnackbar(View view, int duration, String text, String actionText, View.OnClickListener listener) {
      Activity activity = App.getInstance2().currentActivity;

      // Replaces the stored snackbar on each call; the action colour, background colour and
      // message colour come from app resources.
      snackbar = Snackbar.make(view, text, duration).setAction(actionText, listener).setActionTextColor(activity.getResources().getColor(R.color.snackbar_text_action));
      View snackbarView = snackbar.getView();
      snackbarView.setBackgroundColor(App.getInstance2().currentActivity.getResources().getColor(R.color.snackbar_background));
      TextView snackbarTextView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
      snackbarTextView.setTextColor(activity.getResources().getColor(R.color.snackbar_text_message));
      // Allows messages of up to ten lines before they are cut off.
      snackbarTextView.setMaxLines(10);
      snackbar.show();
   }
}
