/*
 * Feeds the streak screen's WeekDayAdapter with every daily count row, ordered by the todayDate
 * string with today's row moved to the end. It reads rows through the activity's DAO, builds
 * today's key as dd-MM-yyyy in the default locale, and matches rows to today by exact string
 * equality. The coroutine body never suspends: invoke makes a fresh copy bound to the same
 * activity and runs it to completion, replacing the adapter's items and notifying it.
 */
package app.profile;

import app.util.PrayerAlarmUtils;
import app.ui.levels.WeekDayAdapter;

import com.elrorex.tasbeehhcounter.analysis.ui.activitess.AnalysisStreakActivity;

import dao.TasbeehDao;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import zikr.DailyZikrCount;

public final class StreakLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AnalysisStreakActivity activity;

    public StreakLoader(AnalysisStreakActivity analysisStreakActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = analysisStreakActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StreakLoader(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StreakLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DailyZikrCount dailyZikrCount;
        Unit kotlinUnit = Unit.INSTANCE;
        PrayerAlarmUtils.throwOnFailure(obj);
        AnalysisStreakActivity analysisStreakActivity = this.activity;
        TasbeehDao lansalorDao = analysisStreakActivity.lansalorDao;
        // The DAO must be set before launch, otherwise this throws and the adapter is left
        // untouched.
        if (lansalorDao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lansalorDao");
            throw null;
        }
        ArrayList counts = lansalorDao.getDailyCounts();
        // A missing adapter is detected only after the DAO read, and throws at the end of the
        // method.
        WeekDayAdapter weekDayAdapter = this.activity.adapter;
        if (weekDayAdapter != null) {
            // Today's key is built once, so every row is compared with the same string even if the
            // run crosses midnight.
            String format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            // Sorting comes before the split, so the entries left after removing today keep the
            // sorted order.
            // Oldest day first (todayDate is yyyy-MM-dd)
            List sorted = CollectionsKt.sortedWith(counts, Comparator.comparing((DailyZikrCount row) -> row.todayDate));
            // Finds the first sorted row equal to today's key; the result is null when none
            // matches.
            Iterator it = sorted.iterator();
            while (true) {
                if (it.hasNext()) {
                    dailyZikrCount = (DailyZikrCount) it.next();
                    if (Intrinsics.areEqual(dailyZikrCount.todayDate, format)) {
                        break;
                    }
                } else {
                    dailyZikrCount = null;
                    break;
                }
            }
            // e.g. sorted rows a, t, b where t matches today end up as a, b, t; with no match the
            // sorted list is used as it is.
            DailyZikrCount dailyZikrCount2 = dailyZikrCount;
            Iterable iterable = (Iterable) sorted;
            final ArrayList arrayList = new ArrayList();
            for (Object obj2 : iterable) {
                // Keeps every row whose date differs from today's key, in sorted order; if several
                // rows match today, all are dropped here and only the first is added back at the
                // end.
                if (!Intrinsics.areEqual(((DailyZikrCount) obj2).todayDate, format)) {
                    arrayList.add(obj2);
                }
            }
            // Today's entry, if any, is moved to the end of the list
            weekDayAdapter.items = dailyZikrCount2 != null ? CollectionsKt.plus(arrayList, (Iterable) CollectionsKt.listOf(dailyZikrCount2)) : sorted;
            // The whole data set is reported changed, since the items list was replaced rather
            // than edited.
            weekDayAdapter.notifyDataSetChanged();
            return kotlinUnit;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
