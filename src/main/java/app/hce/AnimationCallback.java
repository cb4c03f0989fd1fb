/*
 * Single-method callback invoked when an animation finishes; the alert animation helpers use it.
 */
package app.hce;

public interface AnimationCallback {
   void onAnimationEnd();
}
