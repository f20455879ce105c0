package app.lansalor.ui2;

import com.elrorex.tasbeehhcounter.ui.activities.FulScreenActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util.m1_2;
import zikr.DailyZikrCount;

/**
 * This loads today's stored count and time into the activity, then saves the record back with its
 * existing id.
 */
public final class LoadTodayEntry extends ii.h_2 implements ni.p_2 {
    public final FulScreenActivity activity;

    public LoadTodayEntry(FulScreenActivity fulScreenActivity, gi.f_2 continuation) {
        super(2, continuation);
        this.activity = fulScreenActivity;
    }

    @Override
    public final gi.f_2 create(Object obj, gi.f_2 continuation) {
        return new LoadTodayEntry(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadTodayEntry loadTodayEntry = (LoadTodayEntry) create((wi.d0_2) obj, (gi.f_2) obj2);
        ci.y_2 unit = ci.y_2.a;
        loadTodayEntry.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m1_2.V(obj);
        int initValue = FulScreenActivity.INIT_VALUE;
        FulScreenActivity fulScreenActivity = this.activity;
        fulScreenActivity.getClass();
        String format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        fi.a_2.i(format, "format(...)");
        // With no record for today, todayCount and timerValue stay unchanged and nothing is saved.
        DailyZikrCount todayRecord = fulScreenActivity.getRepository().getDailyCount(format);
        if (todayRecord != null) {
            long id = todayRecord.id;
            int count = todayRecord.count;
            fulScreenActivity.todayCount = count;
            long totalTime = todayRecord.totalTime;
            fulScreenActivity.timerValue = totalTime;
            // The stored id is passed on here, whereas LoadTodayRecord always passes 0.
            FulScreenActivity.saveDailyRecord(fulScreenActivity, new DailyZikrCount(count, format, id, totalTime));
        }
        return ci.y_2.a;
    }
}
