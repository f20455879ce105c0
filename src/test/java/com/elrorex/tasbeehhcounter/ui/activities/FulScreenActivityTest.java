/*
 * Checks the full-screen counter against a dhikr row and a daily row for today that the test sets
 * up in the database and preferences. It covers counting by tap and by hold, laps, the position of
 * the draggable small counter, saving on destroy, restoring on reopen, and the reset dialog. The
 * activity runs through its ActivityController so the test can call pause, stop and destroy and
 * then read what was written.
 */
package com.elrorex.tasbeehhcounter.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.elrorex.tasbeehhcounter.common.dataase.AppDatabase;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import java.time.Duration;
import java.time.LocalDate;

import me.tankery.lib.circularseekbar.CircularSeekBar;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.lansalor.support.AppPrefs;
import dao.TasbeehDao;
import zikr.DailyZikrCount;
import zikr.DhikrItem;

@RunWith(RobolectricTestRunner.class)
public class FulScreenActivityTest {
    private final TasbeehDao dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).weeklyDao();

    @After
    public void closeDatabase() {
        AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    @Test
    public void countsByTapAndHoldAndKeepsTheCountTodaysTotalAndThePlaceOfTheSmallCounter() {
        dao.insert(new DhikrItem(0L, "Subhan Allah", 1, 0, 0L, 3));
        int id = (int) dao.getLastLansalor().id;
        // The new row's id is stored under "datamodelkey", which makes it the dhikr the screen
        // loads, and today's daily row starts at 10.
        new AppPrefs(RuntimeEnvironment.getApplication()).prefs.edit().putInt("datamodelkey", id).commit();
        String today = LocalDate.now().toString();
        dao.insertDailyCount(new DailyZikrCount(10, 0L, today));

        ActivityController<FulScreenActivity> controller = Robolectric.buildActivity(FulScreenActivity.class).setup();
        FulScreenActivity screen = controller.get();
        assertEquals("1", screen.getBinding().dailyTarget.getText().toString());
        screen.getBinding().dailyTarget.performClick();
        screen.getBinding().dailyTarget.performClick();
        assertEquals("1", screen.getBinding().textProgress.getText().toString());
        screen.getBinding().crownImage.performClick();
        assertEquals("2", screen.getBinding().dailyTargetUn.getText().toString());
        // 200 / 3 ≈ 66.67, so the progress bar sits two thirds of the way into a round.
        assertEquals(200f / 3, ((CircularSeekBar) screen.getBinding().seekBar).getProgress(), 0.01f); // back into the round

        // Held 750 ms: it repeats at 500, 600 and 700 ms, and the release is one more tap.
        View plus = screen.getBinding().starsThirdImage;
        // The hold gives 3 repeats plus 1 for the release, 4 counts in all, which takes the count
        // from 2 to 6.
        touch(plus, MotionEvent.ACTION_DOWN, 5, 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(750));
        touch(plus, MotionEvent.ACTION_UP, 5, 5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("6", screen.getBinding().dailyTarget.getText().toString());
        assertEquals("2", screen.getBinding().textProgress.getText().toString());

        View small = screen.getBinding().movableView;
        // The pointer goes down 10 px inside the view and moves to (30, 40). The view ends at x
        // 20, and after reopening at y 30, so the grab offset is kept through the drag.
        touch(small, MotionEvent.ACTION_DOWN, small.getX() + 10, small.getY() + 10);
        touch(small, MotionEvent.ACTION_MOVE, 30, 40);
        touch(small, MotionEvent.ACTION_UP, 30, 40);
        assertEquals(20f, small.getX(), 0.01f);

        // Destroying the screen saves count 6 and 2 laps to the dhikr row, and today's daily row
        // goes from 10 to 16.
        controller.pause().stop().destroy();
        DhikrItem saved = dao.getLansalorById(id);
        assertEquals(6, saved.zikrCount);
        assertEquals(2, saved.laps);
        assertEquals(16, dao.getDailyCount(today).count);

        // A fresh activity reads the saved count and both coordinates of the small counter back.
        FulScreenActivity again = Robolectric.buildActivity(FulScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("6", again.getBinding().dailyTarget.getText().toString());
        assertEquals(20f, again.getBinding().movableView.getX(), 0.01f);
        assertEquals(30f, again.getBinding().movableView.getY(), 0.01f);

        again.getBinding().crownIcon.performClick();
        // The crown icon opens a reset dialog, and its save button sets the count and the progress
        // back to 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.saveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", again.getBinding().dailyTarget.getText().toString());
        assertEquals("0", again.getBinding().textProgress.getText().toString());
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The event goes straight to the view, skipping hit testing, with x and y as given and the
        // same down and event time.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }
}
