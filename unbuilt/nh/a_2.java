/*
 * A Callable that returns one of five static mh.f_2 values, selected by code b. Code 0 gives
 * b_2.a, codes 2 to 4 give zh.a_2.a, zh.b_2.a and zh.c_2.a, and anything else gives zh.d_2.a.
 * call() returns b() for every code.
 */
package nh;

import java.util.concurrent.Callable;

public final class a_2 implements Callable {

    public final int b;

    public a_2(int b) { this.b = b; }

    public final mh.f_2 b() {
        switch (b) {
            case 0:
                return b_2.a;
            default:
                // The default branch covers 1 and any value outside 0 to 4.
                return zh.d_2.a;
            case 2:
                return zh.a_2.a;
            case 3:
                return zh.b_2.a;
            case 4:
                return zh.c_2.a;
        }
    }

    @Override
    public final Object call() {
        switch (b) {
            case 0:
                return b();
            default:
                return b();
            case 2:
                return b();
            case 3:
                return b();
            case 4:
                return b();
        }
    }
}
