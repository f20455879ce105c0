/*
 * Builds the achievements screen's level list as a coroutine body that never suspends: invoke
 * makes a fresh copy bound to the same activity and runs invokeSuspend straight through to Unit.
 * It reads every daily count row through the activity's DAO and sums counts and time into activity
 * fields. It then gives rvLevels a two-column grid and a LevelAdapter over the activity's entries
 * list, resets the level parameters, regenerates entries via fillEntries and marks each level
 * achieved or current. All state lives in AchievementsActivty fields that fillEntries and the
 * adapter also use. Attaching and refreshing the adapter go through AchievementsUpdateTask on the
 * UI thread.
 */
package app.profile;

import app.util.PrayerAlarmUtils;
import androidx.recyclerview.widget.GridLayoutManager;

import app.lansalor.async.DispatchingFunction1;
import app.ui.levels.LevelAdapter;

import kotlin.collections.CollectionsKt;

import com.elrorex.tasbeehhcounter.analysis.ui.activitess.AchievementsActivty;

import dao.TasbeehDao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import model.LevelData;

import java.time.LocalDate;
import java.time.chrono.ChronoLocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;

import zikr.DailyZikrCount;

public final class AchievementsLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Every read and write in invokeSuspend goes through this activity, so results land in its
     * fields rather than in a return value.
     */
    public final AchievementsActivty activity;

    public AchievementsLoader(AchievementsActivty achievementsActivty, Continuation continuation) {
        // Arity 2 matches Function2; the continuation is the completion resumed when the body
        // finishes.
        super(2, continuation);
        this.activity = achievementsActivty;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets its own instance tied to the same activity; obj, the scope, is not
        // kept.
        return new AchievementsLoader(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the whole body at once and returns its Unit result, since invokeSuspend contains no
        // suspension point.
        return ((AchievementsLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z2;
        Unit kotlinUnit = Unit.INSTANCE;
        PrayerAlarmUtils.throwOnFailure(obj);
        AchievementsActivty achievementsActivty = this.activity;
        TasbeehDao lansalorDao = achievementsActivty.lansalorDao;
        // If the activity has not set its DAO before launching this body, this throws and nothing
        // below runs.
        if (lansalorDao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lansalorDao");
            throw null;
        }
        // items is replaced wholesale with every stored row; the sums and the day window below all
        // read this list.
        achievementsActivty.items = lansalorDao.getAllCounts();
        AchievementsActivty achievementsActivty2 = this.activity;
        Iterator it = ((Iterable) achievementsActivty2.items).iterator();
        int i2 = 0;
        // levelCount becomes the sum of count over all rows, 0 for an empty table; for example
        // rows with 33 and 100 give 133.
        while (it.hasNext()) {
            i2 += ((DailyZikrCount) it.next()).count;
        }
        achievementsActivty2.levelCount = i2;
        AchievementsActivty achievementsActivty3 = this.activity;
        Iterator it2 = ((Iterable) achievementsActivty3.items).iterator();
        long j2 = 0;
        // baseTime sums totalTime as a long; the achievement check later multiplies it by 1000
        // before comparing.
        while (it2.hasNext()) {
            j2 += ((DailyZikrCount) it2.next()).totalTime;
        }
        achievementsActivty3.baseTime = j2;
        this.activity.getBinding().rvLevels.setLayoutManager(new GridLayoutManager(this.activity, 2));
        AchievementsActivty achievementsActivty4 = this.activity;
        final ArrayList arrayList = achievementsActivty4.entries;
        // arrayList is the very list object passed to the adapter, so every later clear, add and
        // flag change below is made on that object.
        LevelAdapter levelAdapter = new LevelAdapter(achievementsActivty4, arrayList, new DispatchingFunction1(achievementsActivty4, 12));
        AchievementsActivty achievementsActivty5 = this.activity;
        achievementsActivty5.achievementHelper = levelAdapter;
        // Mode 1 attaches the adapter to rvLevels on the UI thread; achievementHelper must be
        // assigned first, as it is just above, or the task throws.
        achievementsActivty5.runOnUiThread(new AchievementsUpdateTask(this.activity, 1));
        // The totals are copied into locals before the fields are reset, and the achievement check
        // uses these copies.
        final int i3 = this.activity.levelCount;
        final long j3 = this.activity.baseTime;
        final int i4 = this.activity.baseCount;
        // Emptying the list first means each run rebuilds levels from the reset parameters below
        // instead of adding to the previous run's levels.
        arrayList.clear();
        // These are the starting parameters fillEntries receives; the doubling branch below scales
        // dayStep, timeStep and baseCount from them.
        this.activity.cumulativeCounts = 5000;
        this.activity.cumulativeTime = 7200000L;
        this.activity.baseDays = 3;
        this.activity.countMultiplier = 1;
        this.activity.dayStep = 5000;
        this.activity.timeStep = 7200000L;
        this.activity.baseCount = 3;
        if (arrayList.isEmpty()) {
            i2 = 0;
        } else {
            Iterator it3 = arrayList.iterator();
            int i5 = 0;
            while (it3.hasNext()) {
                i5 += ((LevelData) it3.next()).achieved ? 1 : 0;
                if (i5 < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
            i2 = i5;
        }
        this.activity.timeMultiplier = i2;
        // Index of the first level that is not achieved yet, -1 if there is none
        Iterator<LevelData> it4 = arrayList.iterator();
        int i6 = 0;
        while (true) {
            if (!it4.hasNext()) {
                i6 = -1;
                break;
            }
            if (!it4.next().achieved) {
                break;
            }
            i6++;
        }
        this.activity.dayMultiplier = i6;
        AchievementsActivty achievementsActivty6 = this.activity;
        // Regenerates levels from the reset values; what fillEntries adds to entries decides the
        // indexes used below.
        achievementsActivty6.fillEntries(achievementsActivty6.countMultiplier, achievementsActivty6.dayStep, achievementsActivty6.baseCount, achievementsActivty6.timeStep);
        // A second batch is made only when at least 5 levels were counted achieved and fewer than
        // 100 exist: dayStep 5000 becomes 10000, timeStep 7200000 becomes 14400000, baseCount 3
        // becomes 6, and countMultiplier is passed plus 10.
        if (this.activity.timeMultiplier >= 5 && arrayList.size() < 100) {
            AchievementsActivty achievementsActivty7 = this.activity;
            achievementsActivty7.dayStep *= 2;
            achievementsActivty7.timeStep *= 2;
            achievementsActivty7.baseCount *= 2;
            achievementsActivty7.fillEntries(achievementsActivty7.countMultiplier + 10, achievementsActivty7.dayStep, achievementsActivty7.baseCount, achievementsActivty7.timeStep);
        }
        int i7 = this.activity.dayMultiplier;
        // When no unachieved level was found, the achieved count stands in as the index, e.g. 5
        // achieved out of 5 gives index 5, one past the end.
        if (i7 == -1) {
            i7 = this.activity.timeMultiplier;
        }
        this.activity.dayMultiplier = i7;
        int i8 = this.activity.dayMultiplier;
        // Only an index inside the list gets the current flag.
        if (i8 < arrayList.size()) {
            ((LevelData) arrayList.get(this.activity.dayMultiplier)).current = true;
        }
        // Days with activity inside the current level's day window, today included
        int requiredDays = ((LevelData) arrayList.get(this.activity.dayMultiplier)).requiredDays;
        LocalDate now = LocalDate.now();
        // With requiredDays 3 the window keeps dates from 2 days ago through today: isAfter
        // excludes startDate itself, and isBefore(nextDay(now)) admits today but no later date.
        LocalDate startDate = now.minusDays(requiredDays);
        DateTimeFormatter formatter = DateTimeFormatter.ISO_LOCAL_DATE;
        Iterable<DailyZikrCount> iterable = (Iterable) this.activity.items;
        final ArrayList arrayList2 = new ArrayList();
        for (DailyZikrCount dailyZikrCount : iterable) {
            // Rows whose todayDate does not parse as an ISO local date are skipped silently rather
            // than failing the load.
            try {
                LocalDate parse = LocalDate.parse(dailyZikrCount.todayDate, formatter);
                if (parse.isAfter((ChronoLocalDate) startDate) && parse.isBefore(AppUtilsKt.nextDay(now))) {
                    arrayList2.add(dailyZikrCount);
                }
            } catch (Exception unused) {
            }
        }
        // countStep is the number of rows in the window, not of distinct dates.
        this.activity.countStep = arrayList2.size();
        for (LevelData levelData : (Iterable<LevelData>) arrayList) {
            // A level is achieved when the total counts, the total time (seconds, against the
            // level's milliseconds) and the active days of the window all meet it.
            if (i3 < levelData.requiredCount || ((j3 * 1000 < levelData.requiredTime || this.activity.countStep < levelData.requiredDays) ? 1 : 0) != 0) {
                z2 = false;
            } else {
                z2 = true;
            }
            levelData.achieved = z2;
        }
        if (arrayList.isEmpty()) {
            i2 = 0;
        } else {
            Iterator it5 = arrayList.iterator();
            i2 = 0;
            while (it5.hasNext()) {
                i2 += ((LevelData) it5.next()).achieved ? 1 : 0;
                if (i2 < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }
        // The achieved count as it stands after the check (the one above ran on the cleared list)
        this.activity.timeMultiplier = i2;
        // Append ten more levels, each doubling the requirements of the one before
        if (i2 % 5 == 0 && arrayList.size() < 100) {
            int i9 = ((LevelData) CollectionsKt.last(arrayList)).requiredCount * 2;
            long j4 = ((LevelData) CollectionsKt.last(arrayList)).requiredTime * 2;
            int i10 = ((LevelData) CollectionsKt.last(arrayList)).requiredDays * 2;
            int size = arrayList.size();
            // The first constructor argument runs from size+1 to size+10; with a last level of
            // 100, 1000 and 4, the new ones start at 200, 2000 and 8, and the tenth has 102400,
            // 1024000 and 4096.
            for (int i11 = size + 1; i11 < size + 11; i11++) {
                arrayList.add(new LevelData(i11, i9, j4, i10, 256));
                int i12 = i9 * 2;
                long j5 = j4 * 2;
                i10 *= 2;
                i9 = i12;
                j4 = j5;
            }
            // The adapter is refreshed right after the append; an unset adapter field throws
            // instead.
            LevelAdapter g0_2Var = this.activity.achievementHelper;
            if (g0_2Var != null) {
                g0_2Var.notifyDataSetChanged();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("levelsAdapter");
                throw null;
            }
        }
        // The final refresh on the UI thread picks up the achieved and current flags set above.
        this.activity.runOnUiThread(new AchievementsUpdateTask(this.activity, 0));
        return kotlinUnit;
    }
}
