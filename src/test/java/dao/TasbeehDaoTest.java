/*
 * Checks TasbeehDao on a fresh database for each test: the first-run dhikr the splash loader seeds
 * and the daily count rows kept by date. seed is shared with MainActivityTest so that both start
 * from the same rows.
 */
package dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.lansalor.ui2.SplashTextLoader;

import com.elrorex.tasbeehhcounter.common.dataase.AppDatabase;
import com.elrorex.tasbeehhcounter.ui.activities.SplashActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zikr.DailyZikrCount;
import zikr.DhikrItem;

@RunWith(RobolectricTestRunner.class)
public class TasbeehDaoTest {
    /**
     * Taken for each test instance; closeDatabase clears the singleton, so each test gets a new
     * database.
     */
    private final TasbeehDao dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).weeklyDao();

    @After
    public void closeDatabase() {
        AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    /** The first-run seeding as the splash runs it: SplashTextLoader inserts through the splash's dao. */
    public static void seed(TasbeehDao dao) {
        // The splash is only created, not set up, so none of its own start-up runs; the loader
        // works through the test's dao instead.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        splash.dao = dao;
        // invokeSuspend is called directly with Unit, so the loader's body runs on the test thread
        // without a coroutine scope.
        new SplashTextLoader(splash, null).invokeSuspend(Unit.INSTANCE);
    }

    @Test
    public void seedingInsertsTheFifteenDhikrInOrder() {
        seed(dao);
        List<Integer> limits = new ArrayList<>();
        // Ids 1 to 16 are probed; id 16 is expected to be absent and skipped, which leaves fifteen
        // limits.
        for (int id = 1; id <= 16; id++) {
            DhikrItem item = dao.getLansalorById(id);
            if (item != null) {
                limits.add(item.zikrLimit);
            }
        }
        // The limits follow id order: 100, then three 33s, then 313, then ten 100s.
        assertEquals(List.of(100, 33, 33, 33, 313, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100), limits);
        assertEquals("\u0627\u0644\u0644\u0647 \u0623\u0643\u0628\u0631\u064f\u0650\u0650", dao.getLansalorById(2).zikrName);
        // The last row returned by getLastLansalor is expected to be id 15, the fifteenth seeded.
        assertEquals(15, dao.getLastLansalor().id);
    }

    @Test
    public void dailyRowIsFoundByDateAndUpdatedInPlace() {
        // No row exists for that date before the insert, so the lookup gives null.
        assertNull(dao.getDailyCount("2026-12-16"));
        dao.insertDailyCount(new DailyZikrCount(5, 1000L, "2026-12-16"));
        dao.insertDailyCount(new DailyZikrCount(9, 2000L, "2026-12-15"));
        DailyZikrCount today = dao.getDailyCount("2026-12-16");
        // The values add in place: 5 + 7 = 12 for the count and 1000 + 500 = 1500 for the total
        // time, saved through update.
        today.count += 7;
        today.totalTime += 500L;
        dao.updateDailyCount(today);

        DailyZikrCount again = dao.getDailyCount("2026-12-16");
        // The same id shows that the update changed the row rather than adding one; the other
        // date's row keeps the total at two.
        assertEquals(today.id, again.id);
        assertEquals(12, again.count);
        assertEquals(1500L, again.totalTime);
        assertEquals(2, dao.getAllDailyCounts().size());
    }
}
