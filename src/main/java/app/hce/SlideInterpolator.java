package app.hce;

import android.view.animation.Interpolator;

/**
 * Starts fast and slows down towards the end.
 */
public final class SlideInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return 1f - (1f - input) * (1f - input);
    }
}
