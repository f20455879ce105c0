package app.lansalor.ui2;

import com.elrorex.tasbeehhcounter.ui.activities.FulScreenActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util.m1_2;
import zikr.DailyZikrCount;

/**
 * This coroutine body writes today's record from the in-memory todayCount and timerValue.
 */
public final class LoadTodayRecord extends ii.h_2 implements ni.p_2 {
    public final FulScreenActivity activity;

    public LoadTodayRecord(FulScreenActivity fulScreenActivity, gi.f_2 continuation) {
        super(2, continuation);
        this.activity = fulScreenActivity;
    }

    @Override
    public final gi.f_2 create(Object obj, gi.f_2 continuation) {
        return new LoadTodayRecord(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadTodayRecord loadTodayRecord = (LoadTodayRecord) create((wi.d0_2) obj, (gi.f_2) obj2);
        ci.y_2 unit = ci.y_2.a;
        // The body runs directly, and Unit is returned without suspending.
        loadTodayRecord.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m1_2.V(obj);
        int initValue = FulScreenActivity.INIT_VALUE;
        FulScreenActivity fulScreenActivity = this.activity;
        fulScreenActivity.getClass();
        // The record key is the current day formatted as yyyy-MM-dd in the default locale.
        String format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        fi.a_2.i(format, "format(...)");
        // An id of 0 is passed here, unlike LoadTodayEntry, which reuses the stored id.
        FulScreenActivity.saveDailyRecord(fulScreenActivity, new DailyZikrCount(fulScreenActivity.todayCount, format, 0L, fulScreenActivity.timerValue));
        return ci.y_2.a;
    }
}
