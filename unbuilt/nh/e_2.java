/*
 * Wraps a runnable posted to a Handler. Running it passes any throwable to PrayerAlarmUtils.E
 * instead of letting it escape, and b() removes the wrapper if it is still pending.
 */
package nh;

import android.os.Handler;

import app.util.PrayerAlarmUtils;

public final class e_2 implements Runnable, oh.b_2 {

    public final Handler b;
    public final Runnable c;

    public e_2(Handler handler, Runnable runnable) {
        this.b = handler;
        this.c = runnable;
    }

    @Override public final void b() {
        b.removeCallbacks(this);
    }

    @Override public final void run() {
        try {
            c.run();
        } catch (Throwable t) {
            PrayerAlarmUtils.E(t);
        }
    }
}
