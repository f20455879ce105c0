/*
 * Coroutine step that formats the CounterFragment's elapsedMillis with CounterFragment.formatTime
 * and writes the text into hadithCountText.
 */
package app.salah;

public final class ShowHadithCountSuspend extends ii.h_2 implements ni.p_2 {
    public final CounterFragment viewModel;

    public ShowHadithCountSuspend(CounterFragment counterFragment, gi.f_2 continuation) {
        super(2, continuation);
        this.viewModel = counterFragment;
    }

    @Override
    public final gi.f_2 create(Object obj, gi.f_2 continuation) {
        return new ShowHadithCountSuspend(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowHadithCountSuspend) create((wi.d0_2) obj, (gi.f_2) obj2)).invokeSuspend(ci.y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qb.m1_2.V(obj);
        CounterFragment counterFragment = this.viewModel;
        // elapsedMillis is read when the step runs, so the text shows the value at that moment,
        // not at creation.
        String formatTime = CounterFragment.formatTime(counterFragment.elapsedMillis);
        // setText replaces the whole text of the view with the formatted time.
        counterFragment.getBinding().hadithCountText.setText(formatTime);
        return ci.y_2.a;
    }
}
