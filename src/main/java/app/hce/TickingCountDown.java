package app.hce;

import android.os.CountDownTimer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Concrete {@link CountDownTimer} with a caller-supplied tick interval.
 */
public final class TickingCountDown extends CountDownTimer {

    final Function0<Unit> onFinish;
    final Function0<Unit> onTick;
    final long durationMillis;
    final long countDownInterval;

    TickingCountDown(Function0<Unit> onFinish, Function0<Unit> onTick,
                     long durationMillis, long countDownInterval) {
        // Total run time comes from durationMillis, and the tick from countDownInterval.
        super(durationMillis, countDownInterval);
        this.onFinish = onFinish;
        this.onTick = onTick;
        this.durationMillis = durationMillis;
        this.countDownInterval = countDownInterval;
    }

    @Override
    public final void onFinish() {
        onFinish.invoke();
    }

    @Override
    public final void onTick(long l) {
        onTick.invoke();
    }
}
