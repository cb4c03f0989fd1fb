/*
 * Lazily created singleton that dismisses a view by running scale, alpha and slide animations
 * through AnimationHelper with one shared duration. Only the slide's completion reaches the
 * caller's callback. The scale and alpha animations get null interpolators and no-op callbacks.
 */
package app.hce;

import android.view.View;

public final class AlertAnimator {
   private static AlertAnimator instance = null;

   public static AlertAnimator getInstance() {
      if (instance == null) {
         instance = new AlertAnimator();
      }
      return instance;
   }

   public void dismissAnimated(View view, int duration, final AnimationCallback callback) {
      AnimationHelper.getInstance().animateScale(view, duration, null, new AnimationCallback() {
          @Override public final void onAnimationEnd() {}
      });
      AnimationHelper.getInstance().animateAlpha(view, duration, null, new AnimationCallback() {
          @Override public final void onAnimationEnd() {}
      });
      AnimationHelper.getInstance().animateSlide(view, duration, new AnimationCallback() {
          @Override public final void onAnimationEnd() {
              callback.onAnimationEnd();
          }
      });
   }
}
