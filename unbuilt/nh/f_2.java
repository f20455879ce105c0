/*
 * Handler-backed mh.f_2. a() creates a non-async d_2 worker on the same Handler, and c() posts the
 * run wrapped in e_2 with no delay. c() returns the wrapper so the post can later be removed.
 */
package nh;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import l.k_2;

public final class f_2 extends mh.f_2 {
    public final Handler a;

    public f_2(Handler handler) {
        this.a = handler;
    }

    @Override
    public final mh.e_2 a() {
        return new d_2(a, false);
    }

    @Override
    public final oh.b_2 c(k_2 run, TimeUnit unit) {
        if (unit == null) throw new NullPointerException("unit == null");

        e_2 scheduled = new e_2(a, run);
        a.sendMessageDelayed(Message.obtain(a, scheduled), unit.toMillis(0L));
        return scheduled;
    }
}
