/*
 * An mh.e_2 worker that posts runnables to a Handler. Each runnable is wrapped in e_2, and each
 * message is tagged with the worker itself, so b() can drop every pending message at once after
 * setting the disposed flag d. Once d is set, new work gets rh.c_2.INSTANCE instead of being
 * posted.
 */
package nh;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class d_2 extends mh.e_2 {
    public volatile boolean d;
    public final Handler b;
    public final boolean c;

    public d_2(Handler handler, boolean async) {
        this.b = handler;
        this.c = async;
    }

    @Override
    public final oh.b_2 a(Runnable runnable, TimeUnit unit) {
        if (runnable == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        if (d) {
            return rh.c_2.INSTANCE;
        }

        e_2 scheduled = new e_2(b, runnable);

        Message message = Message.obtain(b, scheduled);
        message.obj = this; // Used as token for batch disposal of this worker's runnables.

        if (c) {
            message.setAsynchronous(true);
        }

        // unit.toMillis(0L) is always 0, so the message runs as soon as the looper reaches it.
        b.sendMessageDelayed(message, unit.toMillis(0L));

        // The flag is checked again after posting because b() may run on another thread in
        // between. The volatile flag makes that write visible here.
        if (d) {
            b.removeCallbacks(scheduled);
            return rh.c_2.INSTANCE;
        }

        return scheduled;
    }

    @Override
    public final void b() {
        d = true;
        b.removeCallbacksAndMessages(this /* token */);
    }
}
