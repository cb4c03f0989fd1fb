/*
 * Static entry points that run collapse, dismiss and expand animations on alert views. Each is
 * guarded by a settings flag and is skipped below API 21. When the flag is off or the API level is
 * too low, nothing runs and the callback is never invoked. Dismiss delegates to AlertAnimator, and
 * expand runs scale, alpha and slide together through AnimationHelper.
 */
package app.hce;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public final class AlertAnimations {
   public static void collapseView(View view, int collapseHeight, final AnimationCallback callback) {
      if (AppSettings.keywordDefaults.get(AppConstants.multiContactCartAnimation)) {
         if (Build.VERSION.SDK_INT < 21) return;
         final AnimationHelper helper = AnimationHelper.getInstance();

         // Animates an integer from 0 to collapseHeight over 200 ms with deceleration. Each value
         // goes to AnimationUpdateListener with the helper and the view, and AnimationEndListener
         // relays the finish to the callback.
         ValueAnimator va = ValueAnimator.ofInt(0, collapseHeight);
         va.setDuration(200);
         va.setInterpolator(new DecelerateInterpolator());
         va.addUpdateListener(new AnimationUpdateListener(helper, view));
         va.start();
         va.addListener(new AnimationEndListener(helper, callback));
      }
   }

   public static void dismissView(View view, int dismissHeight, final AnimationCallback callback) {
      if (AppSettings.keywordDefaults.get(AppConstants.bizumResultIconAnimation)) {
         if (Build.VERSION.SDK_INT < 21) return;
         AlertAnimator.getInstance().dismissAnimated(view, dismissHeight, callback);
      }
   }

   public static void expandView(View view, final AnimationCallback callback) {
      if (AppSettings.keywordDefaults.get(AppConstants.pendingBadgeAnimation)) {
         if (Build.VERSION.SDK_INT < 21) return;
         AlertAnimator animator = AlertAnimator.getInstance();
         // Sets the pivot to the view's centre so scaling grows from the middle; a 300x120 view
         // pivots at (150, 60).
         view.setPivotX(view.getMeasuredWidth() / 2);
         view.setPivotY(view.getMeasuredHeight() / 2);
         AnimationHelper.getInstance().animateScale(view, 1000, new SlideInterpolator(), new AnimationCallback() {
             @Override public final void onAnimationEnd() {}
         });
         AnimationHelper.getInstance().animateAlpha(view, 1000, new SlideInterpolator(), new AnimationCallback() {
             @Override public final void onAnimationEnd() {}
         });
         // All three animations get the same 1000 duration, but only the slide's end is forwarded
         // to the caller.
         AnimationHelper.getInstance().animateSlide(view, 1000, new AnimationCallback() {
             @Override public final void onAnimationEnd() {
                 callback.onAnimationEnd();
             }
         });
      }
   }
}
