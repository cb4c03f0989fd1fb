package app.hce;

import android.os.CountDownTimer;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Central registry of named countdown timers that reuses
 * {@link TickingCountDown} (1-second tick). Starting a timer with an
 * already-active id cancels the previous one.
 */
public final class CountdownTimers {

    public static final CountdownTimers instance = new CountdownTimers();
    private CountdownTimers() {}

    /** Identifiers of the timers managed by this registry. */
    public enum TimerId {
        QR_SELAE
    }

    /**
     * Static, so every caller shares one slot per TimerId and at most one timer per id is kept.
     */
    private static final HashMap<TimerId, CountDownTimer> timers = new HashMap<>();

    /**
     * Starts (or restarts) the timer identified by {@code timerId} running for the given number of
     * milliseconds, calling {@code onTick} every second and {@code onFinish} once it completes.
     *
     * @param timerId identifier of the timer slot to use
     * @param duration total duration in milliseconds
     * @param onTick callback executed on each 1-second tick
     * @param onFinish callback executed once the countdown finishes
     */
    public static final void schedule(TimerId timerId,
                                      long duration,
                                      Function0<Unit> onTick,
                                      Function0<Unit> onFinish) {
        // The timer below runs for duration and ticks every 1000 ms.
        Intrinsics.checkNotNull(timerId, "timerId");
        Intrinsics.checkNotNull(onTick, "onTick");
        Intrinsics.checkNotNull(onFinish, "onFinish");

        // Se crea un nuevo timer
        TickingCountDown tickingCountDown = new TickingCountDown(onFinish, onTick, duration, 1000);

        // Si ya hay un timer con el mismo id, se cancela
        CountDownTimer countDownTimerAux = timers.get(timerId);
        // Cancel the old timer before replacing it, otherwise both would keep firing callbacks.
        if (countDownTimerAux != null) {
            countDownTimerAux.cancel();
        }

        // Stored before start, so a later schedule with the same id finds and cancels this one.
        timers.put(timerId, tickingCountDown);
        countDownTimerAux = timers.get(timerId);
        if (countDownTimerAux != null) {
            countDownTimerAux.start();
        }
    }
}
