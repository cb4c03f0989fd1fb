/*
 * On each animation frame, writes the animator's current value into the view's layout height.
 */
package app.hce;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Applies each animated int value as the view's height.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final AnimationHelper helper;
    final View view;

    public AnimationUpdateListener(AnimationHelper helper, View view) {
        this.helper = helper;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The animator must produce Integer values, for example one built with
        // ValueAnimator.ofInt(0, 200); Float values would make this cast throw ClassCastException.
        params.height = (Integer) animation.getAnimatedValue();
        // Setting the params again is needed so that the view lays out at its new height.
        view.setLayoutParams(params);
    }
}
