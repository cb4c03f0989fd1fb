package app.hce;

import android.os.CountDownTimer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Concrete {@link CountDownTimer} with a fixed 1-second tick.
 */
public final class TickingCountDown extends CountDownTimer {

    final Function0<Unit> onFinish;
    final Function0<Unit> onTick;
    final long durationMillis;
    final long countDownInterval;

    TickingCountDown(Function0<Unit> onFinish, Function0<Unit> onTick,
                     long durationMillis, long countDownInterval) {
        // Total run time comes from countDownInterval, not durationMillis, and the tick is always
        // 1000 ms whatever is passed.
        super(countDownInterval, 1000);
        this.onFinish = onFinish;
        this.onTick = onTick;
        this.durationMillis = durationMillis;
        this.countDownInterval = 1000;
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
