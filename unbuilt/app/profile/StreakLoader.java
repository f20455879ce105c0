package app.profile;

import app.ui.levels.WeekDayAdapter;
import app.util.PrayerAlarmUtils;

import collections.ListUtils;

import com.elrorex.tasbeehhcounter.analysis.ui.activitess.AnalysisStreakActivity;

import continuations.Continuation;

import core.KotlinUnit;

import coroutines.CoroutineScope;

import dao.TasbeehDao;

import functions.Function2;

import intrinsics.Assertions;

import lambdas.SuspendLambda;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import sorting.DispatchingComparator;

import zikr.DailyZikrCount;

public final class StreakLoader extends SuspendLambda implements Function2 {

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
        return ((StreakLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DailyZikrCount dailyZikrCount;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        PrayerAlarmUtils.throwOnFailure(obj);
        AnalysisStreakActivity analysisStreakActivity = this.activity;
        TasbeehDao lansalorDao = analysisStreakActivity.lansalorDao;
        if (lansalorDao == null) {
            Assertions.throwUninitializedPropertyAccess("lansalorDao");
            throw null;
        }
        ArrayList counts = lansalorDao.getDailyCounts();
        WeekDayAdapter weekDayAdapter = this.activity.adapter;
        if (weekDayAdapter != null) {
            // Today's key in dd-MM-yyyy with the device locale. It must match the stored todayDate
            // text, or today is never found and the sorted list is shown unchanged.
            String format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
            Assertions.checkNotNullExpressionValue(format, "format(...)");
            // Sorting comes before the split, so the entries left after removing today keep the
            // sorted order.
            List sorted = ListUtils.sortedWith(new DispatchingComparator(6), counts);
            Iterator it = sorted.iterator();
            // Only the first row with today's date is kept. If several rows share it, the filter
            // below drops them all, and only that one is appended.
            while (true) {
                if (it.hasNext()) {
                    dailyZikrCount = (DailyZikrCount) it.next();
                    if (Assertions.areEqual(dailyZikrCount.todayDate, format)) {
                        break;
                    }
                } else {
                    dailyZikrCount = null;
                    break;
                }
            }
            DailyZikrCount dailyZikrCount2 = dailyZikrCount;
            Iterable iterable = (Iterable) sorted;
            final ArrayList arrayList = new ArrayList();
            for (Object obj2 : iterable) {
                if (!Assertions.areEqual(((DailyZikrCount) obj2).todayDate, format)) {
                    arrayList.add(obj2);
                }
            }
            // Today's entry, if any, is moved to the end of the list
            weekDayAdapter.items = dailyZikrCount2 != null ? ListUtils.plus(arrayList, (Collection) PrayerAlarmUtils.singletonListOf(dailyZikrCount2)) : sorted;
            weekDayAdapter.notifyDataSetChanged();
            return kotlinUnit;
        }
        Assertions.throwUninitializedPropertyAccess("adapter");
        throw null;
    }
}
