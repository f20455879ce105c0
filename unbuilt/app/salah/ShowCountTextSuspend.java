/*
 * Coroutine step that formats the FreeLansalorFragment's startTime with
 * FreeLansalorFragment.formatTime and shows the result in countText.
 */
package app.salah;

public final class ShowCountTextSuspend extends ii.h_2 implements ni.p_2 {
    public final FreeLansalorFragment viewModel;

    public ShowCountTextSuspend(FreeLansalorFragment freeLansalorFragment, gi.f_2 continuation) {
        super(2, continuation);
        this.viewModel = freeLansalorFragment;
    }

    @Override
    public final gi.f_2 create(Object obj, gi.f_2 continuation) {
        return new ShowCountTextSuspend(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowCountTextSuspend) create((wi.d0_2) obj, (gi.f_2) obj2)).invokeSuspend(ci.y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qb.m1_2.V(obj);
        FreeLansalorFragment freeLansalorFragment = this.viewModel;
        // Reads startTime as it is when the step runs, not when the step was created.
        String formatTime = FreeLansalorFragment.formatTime(freeLansalorFragment.startTime);
        // Touches a view, so the step belongs on the thread that owns the fragment's views.
        freeLansalorFragment.getBinding().countText.setText(formatTime);
        return ci.y_2.a;
    }
}
