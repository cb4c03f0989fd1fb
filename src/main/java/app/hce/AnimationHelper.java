package app.hce;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

/**
 * View animations shared by the alerts, the result icons, the pending badge and the contact
 * screens. Each animation calls its callback once, when it ends.
 */
public final class AnimationHelper {
    private static AnimationHelper instance = null;
    /** Container whose alert exit transition may still be running. */
    private static ViewGroup exitContainer = null;

    /**
     * Lazily created single instance; use it from the UI thread.
     */
    public static AnimationHelper getInstance() {
        if (instance == null) {
            instance = new AnimationHelper();
        }
        return instance;
    }

    /** Grows the view from nothing to its full size. */
    public void animateScale(View view, int duration, Interpolator interpolator, final AnimationCallback callback) {
        view.setScaleX(0f);
        view.setScaleY(0f);
        view.animate().scaleX(1f).scaleY(1f).setDuration(duration).setInterpolator(interpolator)
                .setListener(endListener(callback)).start();
    }

    /** Fades the view in from transparent. */
    public void animateAlpha(View view, int duration, Interpolator interpolator, final AnimationCallback callback) {
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(duration).setInterpolator(interpolator)
                .setListener(endListener(callback)).start();
    }

    /** Slides the view up into place from one view height below. */
    public void animateSlide(View view, int duration, final AnimationCallback callback) {
        view.setTranslationY(view.getHeight());
        view.animate().translationY(0f).setDuration(duration).setListener(endListener(callback)).start();
    }

    /** Makes the view visible and fades it in. */
    public void animateIn(View view, int duration, final AnimationCallback callback) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(duration).setListener(endListener(callback)).start();
    }

    /** Fades the view out; the callback runs once it is transparent. */
    public void animateOut(View view, final AnimationCallback callback) {
        view.animate().alpha(0f).setDuration(300).setListener(endListener(callback)).start();
    }

    /** Ends an alert exit transition still running, before a new one starts. */
    public static void cancelAnimations() {
        if (exitContainer != null && android.os.Build.VERSION.SDK_INT >= 23) {
            TransitionManager.endTransitions(exitContainer);
        }
        exitContainer = null;
    }

    /** Animates the container while its alert list leaves to the left. */
    public static void animateAlertLeftExit(View container) {
        beginExit(container, Gravity.START);
    }

    /** Animates the container while its alert list leaves upwards. */
    public static void animateAlertUpExit(View container) {
        beginExit(container, Gravity.TOP);
    }

    private static void beginExit(View container, int edge) {
        if (container instanceof ViewGroup) {
            exitContainer = (ViewGroup) container;
            TransitionManager.beginDelayedTransition(exitContainer, new Slide(edge));
        }
    }

    private static Animator.AnimatorListener endListener(final AnimationCallback callback) {
        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (callback != null) {
                    callback.onAnimationEnd();
                }
            }
        };
    }
}
