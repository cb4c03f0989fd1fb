/*
 * Forwards only the animator's end event to the callback. Unlike AnimationHelper's own end
 * listener, it calls the callback with no null check, so the callback must not be null.
 */
package app.hce;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Reports the end of an animator to the callback.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    final AnimationHelper helper;
    final AnimationCallback callback;

    public AnimationEndListener(AnimationHelper helper, AnimationCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        callback.onAnimationEnd();
    }
}
