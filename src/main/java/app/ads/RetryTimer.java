/*
 * Counts down once, with a tick every second. On expiry it clears AdConfig.timer and asks
 * AdConfig.instance to schedule another retry for the same activity with the same duration.
 */
package app.ads;

import android.app.Activity;
import android.os.CountDownTimer;

public final class RetryTimer extends CountDownTimer {

    public final long millisInFuture;
    public final Activity activity;

    @Override
    public final void onFinish() {
        // AdConfig.timer is cleared before scheduleRetry runs.
        AdConfig.timer = null;
        AdConfig.instance.scheduleRetry(activity, this.millisInFuture);
    }

    public RetryTimer(long millisUntilFinished, Activity context) {
        super(millisUntilFinished, 1000L);
        checks.Preconditions.checkNotNullParameter(context, "context");
        this.millisInFuture = millisUntilFinished;
        this.activity = context;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Gives whole seconds left by integer division; for example, 4999 ms gives 4.
        checks.Preconditions.stringPlus("-------Left : ", millisUntilFinished / 1000);
    }

}
