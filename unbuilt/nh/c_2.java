/*
 * Holds the mh.f_2 value from a_2 code 0, computed once at class load. A null result or any thrown
 * failure is rethrown through yh.b_2.a.
 */
package nh;

public abstract class c_2 {

    public static final mh.f_2 a;

    static {
        mh.f_2 scheduler;
        a_2 callable = new a_2(0);
        try {
            scheduler = (mh.f_2) callable.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable th) {
            throw yh.b_2.a(th);
        }
        a = scheduler;
    }
}
