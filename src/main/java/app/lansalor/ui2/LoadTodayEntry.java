/*
 * Loads today's daily total from the repository when run as a coroutine body and saves it again.
 * Today's key is the current date formatted as year-month-day in the default locale. If a record
 * exists, its count and total time become the activity's todayCount and timerValue. The same
 * values, with the record's id, are then passed to saveDailyRecord.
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

public final class LoadTodayEntry extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FulScreenActivity activity;

    public LoadTodayEntry(FulScreenActivity fulScreenActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = fulScreenActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new LoadTodayEntry(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadTodayEntry loadTodayEntry = (LoadTodayEntry) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadTodayEntry.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int initValue = FulScreenActivity.INIT_VALUE;
        FulScreenActivity fulScreenActivity = this.activity;
        fulScreenActivity.getClass();
        // LoadTodayRecord builds its key with the same pattern and locale, so both classes address
        // the same day's entry.
        String format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        DailyZikrCount todayRecord = fulScreenActivity.getRepository().getDailyCount(format);
        // With no record for today, todayCount and timerValue keep their current values and
        // nothing is saved.
        if (todayRecord != null) {
            long id = todayRecord.id;
            int count = todayRecord.count;
            fulScreenActivity.todayCount = count;
            long totalTime = todayRecord.totalTime;
            fulScreenActivity.timerValue = totalTime;
            // The constructor order is count, date, id, total time. Here the loaded record's id is
            // passed, where LoadTodayRecord passes 0.
            FulScreenActivity.saveDailyRecord(fulScreenActivity, new DailyZikrCount(count, format, id, totalTime));
        }
        return Unit.INSTANCE;
    }
}
