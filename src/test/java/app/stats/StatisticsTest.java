/*
 * Checks the statistics screens under Robolectric by writing daily rows straight into the app
 * database and then reading what the views render. It covers the home analysis tab's totals and
 * two bar charts, the detail graph's date-range filter, the achievements grid and level
 * requirements, the streak list, and the profile badge, name dialog and certificate share. Each
 * test starts its own activities and advances the main looper so posted work and the interstitial
 * finish. It then takes the next started intent to build the following screen. The database
 * singleton lives in AppDatabase.instance, so the @After hook closes and clears it, leaving each
 * test with an empty store.
 */
package app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.levels.WeekDayAdapter;
import com.elrorex.tasbeehhcounter.analysis.ui.activitess.AchievementsActivty;
import com.elrorex.tasbeehhcounter.analysis.ui.activitess.AnalysisStreakActivity;
import com.elrorex.tasbeehhcounter.analysis.ui.activitess.GraphDetailActivityNew;
import com.elrorex.tasbeehhcounter.analysis.ui.activitess.LevelRequirementsActivity;
import com.elrorex.tasbeehhcounter.analysis.ui.activitess.ProfileActivity;
import com.elrorex.tasbeehhcounter.common.dataase.AppDatabase;
import com.elrorex.tasbeehhcounter.ui.activities.MainActivity;
import com.elrorex.tasbeehhcounter.ui.views.CustomBarGraphView;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.List;

import kotlin.Pair;

import model.LevelData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zikr.DailyZikrCount;

/** Statistics, profile, achievements and levels and the streak over the daily rows the counter writes. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    /**
     * Read once when the class loads, and every row date and expected date label is built from it,
     * so rows and assertions always name the same days.
     */
    private static final LocalDate TODAY = LocalDate.now();

    /**
     * Closing and nulling the static instance makes the next getInstance open the database again,
     * so rows written by one test are not seen by the next. The null check covers a test that
     * never opened the database.
     */
    @After
    public void closeDatabase() {
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
    }

    /** A day's row as the counter writes it: the count, the seconds counted, the date (yyyy-MM-dd). */
    private static void counted(LocalDate day, int count, long seconds) {
        // Seconds are stored as given, and the screens sum and format them, so 95 plus 300 seconds
        // reads back as 00:06:35.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).weeklyDao().insertDailyCount(new DailyZikrCount(count, seconds, day.toString()));
    }

    private static void idle(int ms) {
        // Advances the main looper's clock by ms and runs every task posted for that span, so
        // delayed UI work happens without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Intent started(android.app.Activity from, Class<?> expected) {
        idle(1000); // the interstitial loaded at the main screen's start shows first
        // getNextStartedActivity takes the oldest queued start, and the assert fails if that start
        // targets any other screen than expected.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void homeTileShowsTotalsAndOneBarPerDayAndTheDetailScreenNarrowsToTheRange() {
        // Totals come to 40 + 120 = 160 counts and 95 + 300 = 395 s, which is 6 min 35 s. The
        // first tab charts seconds per day, oldest first, and the second tab charts counts.
        counted(TODAY.minusDays(1), 40, 95);
        counted(TODAY, 120, 300);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tile swaps in the analysis fragment, and the 700 ms idle lets its queries and chart
        // drawing finish before anything is read.
        main.findViewById(R.id.llAnalysis).performClick();
        idle(700);
        assertEquals("160", ((TextView) main.findViewById(R.id.totalcountsDigit)).getText().toString());
        assertEquals("00:06:35", ((TextView) main.findViewById(R.id.totalTimesDigit)).getText().toString());
        assertEquals(List.of(new Pair<>(TODAY.minusDays(1).toString(), 95), new Pair<>(TODAY.toString(), 300)),
                ((CustomBarGraphView) main.findViewById(R.id.chart1)).getEntries());
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        idle(700);
        // Both tabs hold a view with id chart1, so the counts graph is reached through the
        // analysis fragment's tag and its child fragments rather than through main.findViewById,
        // which finds only the first match.
        GraphCountsFragment counts = (GraphCountsFragment) main.getSupportFragmentManager().findFragmentByTag("analysis_fragment")
                .getChildFragmentManager().getFragments().stream().filter(f -> f instanceof GraphCountsFragment).findFirst().get();
        assertEquals(List.of(new Pair<>(TODAY.minusDays(1).toString(), 40), new Pair<>(TODAY.toString(), 120)),
                ((CustomBarGraphView) counts.requireView().findViewById(R.id.chart1)).getEntries());

        main.findViewById(R.id.showDetailsGraph).performClick();
        idle(100);
        // The detail screen is built from the intent the main screen actually started, so any
        // extras it passes are part of the check.
        GraphDetailActivityNew detail = Robolectric.buildActivity(GraphDetailActivityNew.class, started(main, GraphDetailActivityNew.class)).setup().get();
        idle(700);
        // Before a range is picked, the detail graph holds both days.
        assertEquals(2, visibleChart(detail).getEntries().size());
        detail.findViewById(R.id.tvDates).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Calendar today = Calendar.getInstance();
        // Calling the activity's rangeListener directly with today as both start and end plays the
        // part of a pick in the date dialog. Only today's 300 s bar is left, and the label reads
        // today twice, joined by " to ".
        detail.rangeListener.onDateRangeSelected(today, today);
        idle(700);
        assertEquals(List.of(new Pair<>(TODAY.toString(), 300)), visibleChart(detail).getEntries());
        assertEquals(TODAY + " to " + TODAY, ((TextView) detail.findViewById(R.id.tvDates)).getText().toString());
    }

    @Test
    public void noRowsShowNoDataInsteadOfTheChart() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.llAnalysis).performClick();
        idle(700);
        assertEquals("0", ((TextView) main.findViewById(R.id.totalcountsDigit)).getText().toString());
        // With no rows, the totals read "0" and the not-found panel is shown while the chart is
        // hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.clDataNotFound).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.chart1).getVisibility());
    }

    private static CustomBarGraphView visibleChart(android.app.Activity activity) {
        // Searches the whole window so the chart can be found without knowing which layout holds
        // it.
        return find(activity.getWindow().getDecorView());
    }

    private static CustomBarGraphView find(View view) {
        // isShown is true only when the view and all its ancestors are visible, so a hidden chart
        // in the same window is passed over. The search is depth-first in child order, and it
        // returns null when no shown chart exists.
        if (view instanceof CustomBarGraphView && view.isShown()) return (CustomBarGraphView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                CustomBarGraphView found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void levelOneIsAchievedOnceItsTargetsAreMetAndOpensItsRequirements() {
        // Three days come to 2000 + 2000 + 1500 = 5500 counts against 5000, and 3000 + 3000 + 1500
        // = 7500 s, or 02:05:00, against 02:00:00. The three days also meet the days target, so
        // Level 1 is achieved and is the current level, while Level 2 is not.
        counted(TODAY.minusDays(2), 2000, 3000);
        counted(TODAY.minusDays(1), 2000, 3000);
        counted(TODAY, 1500, 1500);
        AchievementsActivty achievements = Robolectric.buildActivity(AchievementsActivty.class).setup().get();
        idle(100);
        // entries is the activity's level list in grid order, so index 0 is Level 1.
        List<LevelData> levels = achievements.entries;
        assertTrue(levels.get(0).achieved && levels.get(0).current);
        assertFalse(levels.get(1).achieved);

        RecyclerView grid = achievements.findViewById(R.id.levelRecycle);
        // Tapping an achieved level opens its requirements screen with isCompleted set, and that
        // screen shows each target against its figure and a congratulation toast.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(100);
        Intent open = started(achievements, LevelRequirementsActivity.class);
        assertTrue(open.getBooleanExtra("isCompleted", false));
        LevelRequirementsActivity requirements = Robolectric.buildActivity(LevelRequirementsActivity.class, open).setup().get();
        idle(100);
        assertEquals("Level 1", ((TextView) requirements.findViewById(R.id.tvTenk)).getText().toString());
        assertEquals("5500 / 5000", ((TextView) requirements.findViewById(R.id.tvCountsTarget)).getText().toString());
        assertEquals("You achieved the days target", ((TextView) requirements.findViewById(R.id.tvTotalDays)).getText().toString());
        assertEquals("02:05:00 / 02:00:00", ((TextView) requirements.findViewById(R.id.tvTotalTime)).getText().toString());
        assertEquals("104%", ((TextView) requirements.findViewById(R.id.tvProgressOverAll)).getText().toString());
        assertEquals("Congratulations! You completed the current level.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withTooFewDaysLevelOneStaysOpenAndALockedLevelShowsItsDialog() {
        // One day of 6000 counts and 8000 s beats the count and time figures of the previous test,
        // yet Level 1 is still not achieved, so one day alone does not meet the days target.
        counted(TODAY, 6000, 8000);
        AchievementsActivty achievements = Robolectric.buildActivity(AchievementsActivty.class).setup().get();
        idle(100);
        assertFalse(achievements.entries.get(0).achieved);
        ((RecyclerView) achievements.findViewById(R.id.levelRecycle)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Dialog locked = ShadowDialog.getLatestDialog();
        assertTrue(locked.isShowing());
        locked.findViewById(R.id.butnYess).performClick();
        assertFalse(locked.isShowing());
    }

    @Test
    public void streakListsEachDayWithItsCountAndTimeTodayLast() {
        // Today's row is inserted before yesterday's, yet the list shows yesterday first, so its
        // order follows the date and not the order of insertion. The times are 95 s as 00:01:35
        // and 300 s as 00:05:00.
        counted(TODAY, 120, 300);
        counted(TODAY.minusDays(1), 40, 95);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.llAnalysis).performClick();
        idle(700);
        main.findViewById(R.id.clShowDetails).performClick();
        idle(100);
        AnalysisStreakActivity streak = Robolectric.buildActivity(AnalysisStreakActivity.class, started(main, AnalysisStreakActivity.class)).setup().get();
        idle(100);
        RecyclerView rows = streak.findViewById(R.id.recycleDetail);
        assertEquals(2, ((WeekDayAdapter) rows.getAdapter()).getItemCount());
        assertEquals(List.of(TODAY.minusDays(1).toString(), "40", "00:01:35"), row(rows, 0));
        assertEquals(List.of(TODAY.toString(), "120", "00:05:00"), row(rows, 1));
    }

    private static List<String> row(RecyclerView rows, int position) {
        View row = rows.findViewHolderForAdapterPosition(position).itemView;
        // The row label holds the date as dd-MM-yyyy. Splitting on '-' and joining the parts in
        // reverse gives yyyy-MM-dd, which compares directly with LocalDate.toString().
        String[] day = ((TextView) row.findViewById(R.id.tvDayLabel)).getText().toString().split("-");
        return List.of(day[2] + "-" + day[1] + "-" + day[0], ((TextView) row.findViewById(R.id.tvCount)).getText().toString(),
                ((TextView) row.findViewById(R.id.time)).getText().toString());
    }

    @Test
    public void profileShowsTheBadgePast5000CountsSavesTheNameAndSharesTheCertificate() {
        // 5001 counts is just past 5000, which shows the share badge and "Level: 1".
        counted(TODAY, 5001, 60);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.imgProfile).performClick();
        idle(100);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, started(main, ProfileActivity.class)).setup().get();
        idle(100);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.tvShare).getVisibility());
        assertEquals("Level: 1", ((TextView) profile.findViewById(R.id.tvLevel)).getText().toString());

        profile.findViewById(R.id.etUserName).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.etInputName)).setText("  ");
        edit.findViewById(R.id.Save).performClick();
        assertEquals("Please enter your name", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isShowing());
        ((EditText) edit.findViewById(R.id.etInputName)).setText("Aisha");
        edit.findViewById(R.id.Save).performClick();
        assertFalse(edit.isShowing());
        assertEquals("Aisha", ((TextView) profile.findViewById(R.id.etUserName)).getText().toString());
        // The saved name goes into shared preferences under "savedText" as well as into the
        // profile's name view.
        assertEquals("Aisha", profile.getSharePrefer().prefs.getString("savedText", null));

        profile.findViewById(R.id.tvShare).performClick();
        // The share goes through a chooser, so the started intent carries the real send intent in
        // EXTRA_INTENT. Its PNG stream is a content Uri from the app's FileProvider authority.
        Intent share = shadowOf(profile).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(image);
        assertEquals("com.elrorex.tasbih.counter.tasbeehhcounter.fileprovider", image.getAuthority());
    }

    @Test
    public void profileAtOrBelow5000CountsHidesTheBadgeAndSaysLevelOneIsLocked() {
        // Exactly 5000 counts is not enough: the badge and the details stay hidden, and tapping
        // the name area only toasts that Level 1 is locked. The profile is opened directly here,
        // with no main screen.
        counted(TODAY, 5000, 60);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals(View.GONE, profile.findViewById(R.id.tvShare).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.tvCountsAndDetails).getVisibility());
        profile.findViewById(R.id.viewNameUn).performClick();
        assertEquals("Complete Level 1 to Unlock !", ShadowToast.getTextOfLatestToast());
    }
}
