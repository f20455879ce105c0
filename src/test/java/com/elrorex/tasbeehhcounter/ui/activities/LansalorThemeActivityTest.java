/*
 * Checks the counter's look picker, LansalorThemeActivity, and the custom look screen,
 * CustomizedThemeActivity, against what AppPrefs stores and what CounterFragment then draws. Each
 * test inserts one dhikr first so the counter has something to show, and closes and clears the
 * AppDatabase singleton afterwards. Looks are either opened from the counter's theme button or
 * built directly. When opened from the counter, MainActivity is paused while the picker is up and
 * resumed afterwards so the counter redraws. Drawables are compared by the resource id Robolectric
 * records they were made from.
 */
package com.elrorex.tasbeehhcounter.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.lansalor.support.AppPrefs;
import app.salah.CounterFragment;

import com.elrorex.tasbeehhcounter.common.dataase.AppDatabase;
import com.elrorex.tasbeehhcounter.customizedtheme.CustomizedThemeActivity;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import zikr.DhikrItem;

/** The counter's looks: the theme screen's two tabs, its locked rows and the custom look, as the counter shows them. */
@RunWith(RobolectricTestRunner.class)
public class LansalorThemeActivityTest {
    /**
     * Read back after taps to see what the screens stored; prefs.prefs is queried directly by key
     * with contains and getBoolean.
     */
    private final AppPrefs prefs = new AppPrefs(RuntimeEnvironment.getApplication());

    @Before
    public void aDhikrToCount() {
        // One dhikr is inserted before each test, so the counter screen reached from the main menu
        // has a row to count.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).weeklyDao().insert(new DhikrItem(0L, "Subhan Allah", 0, 0, 0L, 33));
    }

    @After
    public void closeDatabase() {
        // The static instance is closed and cleared after each test so that database state does
        // not carry over to the next one.
        AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    @Test
    public void aShapeAndThenARoundColourPickedFromTheCounterBecomeItsLook() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Switching to the counter tab puts CounterFragment in containerFram, from where the test
        // takes it.
        main.get().findViewById(R.id.menuLansalor).performClick();
        idle();
        CounterFragment counter = (CounterFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.containerFram);

        LansalorThemeActivity looks = openLooks(main, counter);
        // Shape row 3 stores position 2, one less than its place, because row 0 opens the custom
        // look (see the third test).
        tapRow(looks, R.id.rvCounters, 3);
        assertTrue(looks.isFinishing());
        assertEquals("the row's index in the shapes, one less than its place", 2, prefs.getPosition());
        // The counter's drawables are read only after MainActivity resumes, which is when it picks
        // up the stored look.
        main.resume();
        assertEquals(R.drawable.tc_pentagon, resId(counter.binding.imgCountFace.getDrawable()));
        assertEquals(R.drawable.pentagon_white, resId(counter.binding.imgCounter.getDrawable()));
        assertEquals(View.VISIBLE, counter.binding.clLansalorCounter.getVisibility());

        looks = openLooks(main, counter);
        ((ViewPager) looks.findViewById(R.id.viewPager)).setCurrentItem(1);
        idle();
        // Colour row 1 switches the counter to the round look: cl shows, clLansalorCounter hides,
        // and textview takes red_color_selected.
        tapRow(looks, R.id.recyclerview, 1);
        assertTrue(looks.isFinishing());
        main.resume();
        assertEquals(View.VISIBLE, counter.binding.cl.getVisibility());
        assertEquals(View.GONE, counter.binding.clLansalorCounter.getVisibility());
        assertEquals(R.drawable.red_color_selected, resId(counter.binding.textview.getBackground()));
    }

    @Test
    public void pastTheFreeRowsANonPremiumUserIsSentToPremiumAndNothingChanges() {
        LansalorThemeActivity looks = Robolectric.buildActivity(LansalorThemeActivity.class).setup().get();
        idle();
        // Rows 0 to 5 of the shapes show no lock; from row 6 on, imgCheck shows ic_tc_lock to a
        // user without premium.
        assertEquals("the sixth shape is free", View.GONE, row(looks, R.id.rvCounters, 5).findViewById(R.id.imgCheck).getVisibility());
        ImageView lock = row(looks, R.id.rvCounters, 6).findViewById(R.id.imgCheck);
        assertEquals(View.VISIBLE, lock.getVisibility());
        assertEquals(R.drawable.ic_tc_lock, resId(lock.getDrawable()));

        // A locked row starts PremiumActivity instead of being applied; the picker stays open and
        // no "position" key is written.
        tapRow(looks, R.id.rvCounters, 6);
        assertEquals(PremiumActivity.class.getName(), shadowOf(looks).getNextStartedActivity().getComponent().getClassName());
        ((ViewPager) looks.findViewById(R.id.viewPager)).setCurrentItem(1);
        idle();
        tapRow(looks, R.id.recyclerview, 4);
        assertEquals(PremiumActivity.class.getName(), shadowOf(looks).getNextStartedActivity().getComponent().getClassName());
        assertFalse(looks.isFinishing());
        assertFalse(prefs.prefs.contains("position"));

        // Colour row 3 is free: it applies without starting anything, stores position 3 and sets
        // digital_lansalor false, which is read with true as default so a missing key fails.
        tapRow(looks, R.id.recyclerview, 3);
        assertNull(shadowOf(looks).getNextStartedActivity());
        assertEquals(3, prefs.getPosition());
        assertFalse(prefs.prefs.getBoolean("digital_lansalor", true));
        looks = Robolectric.buildActivity(LansalorThemeActivity.class).setup().get();
        idle();
        // A fresh picker with shape row 5 stores position 4 and sets digital_lansalor true, which
        // is read with false as default.
        tapRow(looks, R.id.rvCounters, 5);
        assertEquals(4, prefs.getPosition());
        assertTrue(prefs.prefs.getBoolean("digital_lansalor", false));
    }

    @Test
    public void theCustomLookIsKeptAndTheCounterShowsIt() {
        // isHome marks the looks as the counter's; the custom screen is expected to receive it
        // too.
        LansalorThemeActivity looks = Robolectric.buildActivity(LansalorThemeActivity.class, new Intent().putExtra("isHome", true)).setup().get();
        idle();
        // Shape row 0 opens the custom look screen rather than applying a shape.
        tapRow(looks, R.id.rvCounters, 0);
        Intent opened = shadowOf(looks).getNextStartedActivity();
        assertEquals(CustomizedThemeActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("isHome", false));

        CustomizedThemeActivity custom = Robolectric.buildActivity(CustomizedThemeActivity.class, opened).setup().get();
        idle();
        // Gradient row 2 and button row 1 are picked; the preview switches to tc_color at once.
        tapRow(custom, R.id.recycleCustomize, 2);
        tapRow(custom, R.id.recycleCounterws, 1);
        assertEquals(R.drawable.tc_color, resId(custom.getBinding().imgCounter.getDrawable()));
        // Done stores the look for the counter (home customise on, gradient 2, buttons 1) and
        // finishes the screen.
        custom.getBinding().butnDone.performClick();
        assertTrue(custom.isFinishing());
        assertTrue(prefs.isHomeCustomiseTheme());
        assertEquals(2, (int) prefs.getHomeGradientBg());
        assertEquals(1, (int) prefs.getHomeButtonPosBg());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menuLansalor).performClick();
        idle();
        CounterFragment counter = (CounterFragment) main.getSupportFragmentManager().findFragmentById(R.id.containerFram);
        assertEquals(R.drawable.tc_color, resId(counter.binding.imgCounter.getDrawable()));
        assertEquals(R.drawable.ic_tc_resetcolor, resId(counter.binding.imgReset.getBackground()));
        // Built again from the same intent to check that it starts from the stored gradient and
        // buttons.
        CustomizedThemeActivity again = Robolectric.buildActivity(CustomizedThemeActivity.class, opened).setup().get();
        assertEquals("the screen starts from the kept look", 2, again.getGradient());
        assertEquals(1, again.getButtons());
    }

    /** The counter's theme button opens the looks for the counter (isHome); the counter is paused meanwhile. */
    private static LansalorThemeActivity openLooks(ActivityController<MainActivity> main, CounterFragment counter) {
        counter.binding.imgTheme.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the interstitial loaded at the main screen's start shows first
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertTrue(opened.getBooleanExtra("isHome", false));
        // Pausing mirrors what Android does when another activity comes on top; the test resumes
        // MainActivity once the picker finishes.
        main.pause();
        LansalorThemeActivity looks = Robolectric.buildActivity(LansalorThemeActivity.class, opened).setup().get();
        idle();
        return looks;
    }

    /** The list's row at that position, scrolled into view. */
    public static View row(Activity activity, int list, int position) {
        RecyclerView rows = activity.findViewById(list);
        rows.scrollToPosition(position);
        // 100 ms of idle lets the scroll lay the row out; an off-screen row would otherwise have
        // no view holder.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row as a touch does: the row's view that listens. */
    public static void tapRow(Activity activity, int list, int position) {
        // listening searches the row depth-first, starting with the row itself, for the first view
        // with a click listener; if none has one it returns null and this click throws.
        listening(row(activity, list, position)).performClick();
        // 600 ms of clock time lets delayed work posted by the click run before the test checks
        // anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static View listening(View view) {
        if (view.hasOnClickListeners()) return view;
        // The loop only runs for ViewGroups, so a leaf without a listener falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = listening(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static int resId(Drawable drawable) {
        // Robolectric records the resource id a drawable was loaded from, so the tests compare
        // drawables by id instead of by pixels.
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static void idle() {
        // Runs only the tasks due now on the main looper without moving the clock, unlike the
        // timed waits in row and tapRow.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
