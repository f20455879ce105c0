/*
 * Coroutine step that saves the CounterFragment's sessionCount and timestamp under today's date
 * through CounterFragment.saveRecord.
 */
package app.salah;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import zikr.DailyZikrCount;

public final class DayRecordSaverSuspend extends ii.h_2 implements ni.p_2 {
    public final CounterFragment fragment;

    public DayRecordSaverSuspend(CounterFragment counterFragment, gi.f_2 continuation) {
        super(2, continuation);
        this.fragment = counterFragment;
    }

    @Override
    public final gi.f_2 create(Object obj, gi.f_2 continuation) {
        return new DayRecordSaverSuspend(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DayRecordSaverSuspend) create((wi.d0_2) obj, (gi.f_2) obj2)).invokeSuspend(ci.y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qb.m1_2.V(obj);
        int i = CounterFragment.ZERO;
        this.fragment.getClass();
        // Today's date in the default time zone as year, month and day, the key under which the
        // record is saved.
        String format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        fi.a_2.i(format, "format(...)");
        CounterFragment counterFragment = this.fragment;
        // Passes 0 as the id, where LoadTodayRecordSuspend passes the stored record's id;
        // sessionCount and timestamp are read as they are when the step runs.
        CounterFragment.saveRecord(counterFragment, new DailyZikrCount(counterFragment.sessionCount, format, 0L, counterFragment.timestamp));
        return ci.y_2.a;
    }
}
