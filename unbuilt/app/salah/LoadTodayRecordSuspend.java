/*
 * Coroutine step that restores today's stored count and total time into a CounterFragment, then
 * saves the record back through CounterFragment.saveRecord. If no record exists for today, the
 * fragment's fields stay unchanged and nothing is saved.
 */
package app.salah;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import dao.TasbeehDao;
import zikr.DailyZikrCount;

public final class LoadTodayRecordSuspend extends ii.h_2 implements ni.p_2 {
    public final CounterFragment fragment;

    public LoadTodayRecordSuspend(CounterFragment counterFragment, gi.f_2 continuation) {
        super(2, continuation);
        this.fragment = counterFragment;
    }

    @Override
    public final gi.f_2 create(Object obj, gi.f_2 continuation) {
        return new LoadTodayRecordSuspend(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadTodayRecordSuspend) create((wi.d0_2) obj, (gi.f_2) obj2)).invokeSuspend(ci.y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qb.m1_2.V(obj);
        int i = CounterFragment.ZERO;
        this.fragment.getClass();
        // Uses the same yyyy-MM-dd pattern as DayRecordSaverSuspend, so the lookup key has the
        // form that step writes.
        String format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        fi.a_2.i(format, "format(...)");
        CounterFragment counterFragment = this.fragment;
        TasbeehDao lansalorDao = counterFragment.lansalorDao;
        // If lansalorDao has not been assigned, the coroutine stops here and never reaches the date
        // lookup.
        if (lansalorDao == null) {
            fi.a_2.a0("lansalorDao");
            throw null;
        }
        DailyZikrCount daily = lansalorDao.findByDate(format);
        if (daily != null) {
            CounterFragment counterFragment2 = this.fragment;
            // count goes to sessionCount and totalTime to timestamp, the same pairing
            // DayRecordSaverSuspend uses when writing.
            counterFragment2.sessionCount = daily.count;
            counterFragment2.timestamp = daily.totalTime;
            // Reuses the stored id with today's date, so the record is written back under the same
            // key it was found by.
            CounterFragment.saveRecord(counterFragment2, new DailyZikrCount(daily.count, format, daily.id, daily.totalTime));
        }
        return ci.y_2.a;
    }
}
