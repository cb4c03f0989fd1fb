/*
 * Tracks whether the app is in the foreground by registering a single instance as the
 * application's activity lifecycle callbacks. init must run once before get can be used. A resume
 * marks the app as foreground at once and cancels any pending check. A pause posts a check 500 ms
 * later that marks the app as background only if no activity resumed in the meantime, so switching
 * from one activity to the next does not count as leaving the app.
 */
package app.hce;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tracks app in foreground status
 */
public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    private static ForegroundTracker instance;
    public static final String TAG = ForegroundTracker.class.getName();

    /**
     * Only the first call creates the instance and registers it; later calls return that same
     * instance and ignore their application argument.
     */
    public static ForegroundTracker init(Application application) {
        if (instance == null) {
            instance = new ForegroundTracker();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public static ForegroundTracker get() {

        // get throws until init has run at least once.
        if (instance == null) {
            throw new IllegalStateException("Foreground is not initialised - invoke "
                    + "at least once with parameterised init/get");
        }

        return instance;
    }

    /**
     * Starts as true, so isBackground reports false before any lifecycle callback arrives.
     */
    private boolean inForeground = true;
    private boolean paused = false;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the tracker, and
     * delayed checks run on that thread.
     */
    private Handler handler = new Handler();
    private List<Object> listeners = new CopyOnWriteArrayList<Object>();
    /**
     * Holds the most recently posted check, so a later resume or pause can cancel it before it
     * runs.
     */
    private Runnable pendingCheck;

    public ForegroundTracker() {
    }

    public final boolean isBackground() {
        return !inForeground;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        boolean wasBackground = !inForeground;
        inForeground = true;

        if (pendingCheck != null) {
            handler.removeCallbacks(pendingCheck);
        }

        if (wasBackground) {
            for (Object l : listeners) {
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;

        if (pendingCheck != null) {
            handler.removeCallbacks(pendingCheck);
        }

        // Example: activity A pauses at t=0 ms and activity B resumes at t=200 ms, so the check is
        // removed and the app stays foreground; if nothing resumes, at t=500 ms inForeground and
        // paused are both true and the app becomes background.
        handler.postDelayed(pendingCheck = new Runnable() {
            @Override
            public void run() {
                if (inForeground && paused) {
                    inForeground = false;
                    for (Object l : listeners) {
                    }
                }
            }
        }, 500);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
