/*
 * Walks once through the free counter tile on the home screen: its timer, a count past one
 * hundred, its progress ring, the way back home, and the day's row saved under the key the
 * statistics read.
 */
package app.salah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.lansalor.support.AppUiUtils;

import com.elrorex.tasbeehhcounter.common.dataase.AppDatabase;
import com.elrorex.tasbeehhcounter.ui.activities.MainActivity;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import java.time.Duration;

import me.tankery.lib.circularseekbar.CircularSeekBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import zikr.DailyZikrCount;

@RunWith(RobolectricTestRunner.class)
public class FreeLansalorFragmentTest {

    @After
    public void closeDatabase() {
        AppDatabase.instance.close();
        // Closing and nulling the singleton lets the next test build its own database.
        AppDatabase.instance = null;
    }

    @Test
    public void theHomeTileCountsPastAHundredIntoASecondCycleTimesItAndBackKeepsTodaysRowWhereTheStatsReadIt() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.llFreeLansalor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View free = main.get().getSupportFragmentManager().findFragmentById(R.id.containerFram).requireView();

        free.findViewById(R.id.imgPlayCounter).performClick();
        // 3.1 seconds of main looper time give three whole seconds on the timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals("00:00:03", ((TextView) free.findViewById(R.id.tvTimeCounter)).getText().toString());
        for (int i = 0; i < 102; i++) free.findViewById(R.id.textview).performClick();
        free.findViewById(R.id.imgDecrement).performClick();
        // 102 taps and then one decrement leave 101.
        assertEquals("101", ((TextView) free.findViewById(R.id.textview)).getText().toString());
        // The ring shows the count within its hundred: 101 gives 1, within 0.05.
        assertEquals("the ring starts its second hundred", 1f, ((CircularSeekBar) free.findViewById(R.id.progreeBar)).getProgress(), 0.05f);

        free.findViewById(R.id.imgBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("back goes home, the main screen stays", main.get().isFinishing());
        assertEquals("home", main.get().getSupportFragmentManager().findFragmentById(R.id.containerFram).getTag());
        // Today is the last of the seven days lastSevenDays returns.
        String today = AppUiUtils.lastSevenDays().get(6);
        DailyZikrCount row = null;
        // The row is not there at once after back, so it is polled for up to five seconds, 500
        // tries 10 ms apart.
        for (int i = 0; i < 500 && row == null; i++) {
            Thread.sleep(10);
            row = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).weeklyDao().getDailyCount(today);
        }
        assertNotNull("today's row, under the key the statistics read", row);
        assertEquals(101, row.count);
        // totalTime holds the timer's three seconds.
        assertEquals(3, row.totalTime);
    }
}
