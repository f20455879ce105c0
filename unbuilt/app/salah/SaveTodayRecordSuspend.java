/*
 * Coroutine step for a FreeLansalorFragment that reads count and elapsedTime when the step
 * executes, not when it is created. It passes them with today's date to upsertLansalor.
 */
package app.salah;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import zikr.DailyZikrCount;

/**
 * Stores the FreeLansalorFragment's current count and elapsed time under today's date.
 */
public final class SaveTodayRecordSuspend extends ii.h_2 implements ni.p_2 {
    public final FreeLansalorFragment viewModel;

    public SaveTodayRecordSuspend(FreeLansalorFragment freeLansalorFragment, gi.f_2 continuation) {
        super(2, continuation);
        this.viewModel = freeLansalorFragment;
    }

    @Override
    public final gi.f_2 create(Object obj, gi.f_2 continuation) {
        // Fresh instance per run, bound to the same fragment.
        return new SaveTodayRecordSuspend(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveTodayRecordSuspend) create((wi.d0_2) obj, (gi.f_2) obj2)).invokeSuspend(ci.y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qb.m1_2.V(obj);
        int i = FreeLansalorFragment.defaultValue;
        this.viewModel.getClass();
        // Same yyyy-MM-dd pattern as LoadTodayRecordSuspendM, so both steps use the same date key.
        String format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        fi.a_2.i(format, "format(...)");
        FreeLansalorFragment freeLansalorFragment = this.viewModel;
        // Passes 0 as the id, where LoadTodayRecordSuspendM passes the id of the stored record.
        FreeLansalorFragment.upsertLansalor(freeLansalorFragment, new DailyZikrCount(freeLansalorFragment.count, format, 0L, freeLansalorFragment.elapsedTime));
        return ci.y_2.a;
    }
}
