/*
 * Saves the activity's current daily total when run as a coroutine body. It builds a
 * DailyZikrCount from todayCount, today's year-month-day key and timerValue, and hands it to
 * saveDailyRecord.
 */
package app.lansalor.ui2;

import com.elrorex.tasbeehhcounter.ui.activities.FulScreenActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import zikr.DailyZikrCount;

public final class LoadTodayRecord extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FulScreenActivity activity;

    public LoadTodayRecord(FulScreenActivity fulScreenActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = fulScreenActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new LoadTodayRecord(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs the body at once and always returns Unit.
        LoadTodayRecord loadTodayRecord = (LoadTodayRecord) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadTodayRecord.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int initValue = FulScreenActivity.INIT_VALUE;
        FulScreenActivity fulScreenActivity = this.activity;
        fulScreenActivity.getClass();
        String format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        // The id is 0, unlike LoadTodayEntry, which passes the id of the record it loaded.
        FulScreenActivity.saveDailyRecord(fulScreenActivity, new DailyZikrCount(fulScreenActivity.todayCount, format, 0L, fulScreenActivity.timerValue));
        return Unit.INSTANCE;
    }
}
