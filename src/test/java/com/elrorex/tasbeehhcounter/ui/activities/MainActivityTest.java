/*
 * Checks MainActivity's bottom menu: each tab puts its fragment, resumed, in containerFram, marks
 * only its own item as selected and keeps the menu visible. The back button on the counter or
 * settings returns to the home SalahFragment, and Back on home finishes the activity. Before each
 * test the database is seeded the way the splash does it, and after each test its singleton is
 * closed and cleared.
 */
package com.elrorex.tasbeehhcounter.ui.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elrorex.tasbeehhcounter.common.dataase.AppDatabase;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.salah.CounterFragment;
import app.salah.SalahFragment;
import app.salah.SettingsFragment;
import dao.TasbeehDaoTest;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void seedDhikr() {
        // Seeding through TasbeehDaoTest.seed follows the same path the splash uses, so the
        // screens see the first-run dhikr.
        TasbeehDaoTest.seed(AppDatabase.getInstance(RuntimeEnvironment.getApplication()).weeklyDao());
    }

    @After
    public void closeDatabase() {
        AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    @Test
    public void bottomMenuShowsTheTappedScreenAndMarksItsItem() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertShown(activity, SalahFragment.class, R.id.menuHome, R.id.menuLansalor, R.id.menuSettings);

        tap(activity, R.id.menuLansalor);
        assertShown(activity, CounterFragment.class, R.id.menuLansalor, R.id.menuHome, R.id.menuSettings);

        tap(activity, R.id.menuSettings);
        assertShown(activity, SettingsFragment.class, R.id.menuSettings, R.id.menuLansalor, R.id.menuHome);

        tap(activity, R.id.menuHome);
        assertShown(activity, SalahFragment.class, R.id.menuHome, R.id.menuLansalor, R.id.menuSettings);
    }

    @Test
    public void backButtonsShowHomeAndBackOnHomeLeaves() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both non-home tabs are tried on the same activity; after each one, home must show again
        // and the activity must still be running.
        for (int tab : new int[] {R.id.menuLansalor, R.id.menuSettings}) {
            tap(activity, tab);
            tap(activity, R.id.imgBack);
            assertShown(activity, SalahFragment.class, R.id.menuHome, R.id.menuLansalor, R.id.menuSettings);
            assertFalse(activity.isFinishing());
        }
        // Back on home is the only step expected to finish the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private static void tap(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // idle() runs the fragment transaction the tap posts, so the new screen is in place before
        // it is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertShown(MainActivity activity, Class<? extends Fragment> screen, int marked, int... others) {
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.containerFram);
        // The fragment's string is the failure message, so a wrong screen names itself; isResumed
        // rules out a fragment still being added or already replaced.
        assertTrue(String.valueOf(shown), screen.isInstance(shown) && shown.isResumed());
        assertTrue(activity.findViewById(marked).isSelected());
        // Every other item must be unselected, so only one marked item passes.
        for (int other : others) assertFalse(activity.findViewById(other).isSelected());
        assertTrue(activity.getBinding().includeLayout.bottomMenu.getVisibility() == View.VISIBLE);
    }
}
