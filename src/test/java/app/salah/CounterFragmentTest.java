/*
 * Robolectric tests of the counter screen opened from the main menu. Each test starts from one
 * stored dhikr with a target of three whose id is saved as the selected one, so the screen opens
 * on it. Each tap is followed by idling the main looper so posted work runs, and the database
 * singleton is closed after each test.
 */
package app.salah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.elrorex.tasbeehhcounter.common.dataase.AppDatabase;
import com.elrorex.tasbeehhcounter.ui.activities.MainActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.lansalor.support.AppPrefs;
import dao.TasbeehDao;
import zikr.DhikrItem;

@RunWith(RobolectricTestRunner.class)
public class CounterFragmentTest {
    private final TasbeehDao dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).weeklyDao();
    private long id;

    @Before
    public void pickADhikrOfTargetThree() {
        dao.insert(new DhikrItem(0L, "Subhan Allah", 0, 0, 0L, 3));
        // Reads back the id the database gave the row.
        id = dao.getLastLansalor().id;
        // Stored as an int under datamodelkey; commit() writes it before the activity is built.
        new AppPrefs(RuntimeEnvironment.getApplication()).prefs.edit().putInt("datamodelkey", (int) id).commit();
    }

    @After
    public void closeDatabase() {
        AppDatabase.instance.close();
        // Nulling the instance makes the next test's getInstance call start over.
        AppDatabase.instance = null;
    }

    @Test
    public void theTargetGivesALapAndTheCompletionDialogAndTheCountIsThereOnTheNextStart() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        CounterFragment counter = openCounter(main.get());
        assertEquals("Subhan Allah", counter.binding.tvDhikar.getText().toString());
        // tvtotalCOunt shows the target.
        assertEquals("3", counter.binding.tvtotalCOunt.getText().toString());

        tap(counter, R.id.imgCounter);
        tap(counter, R.id.imgCounter);
        // Two taps stay under the target, so no dialog is showing yet.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing));
        tap(counter, R.id.imgCounter);
        // The third tap reaches 3, the target, which adds one lap and opens the completion dialog.
        assertEquals("1", counter.binding.tvNumberOfLaps.getText().toString());
        Dialog complete = ShadowDialog.getLatestDialog();
        assertTrue(complete.isShowing());
        complete.findViewById(R.id.btnContinue).performClick();
        assertFalse(complete.isShowing());
        tap(counter, R.id.imgCounter);
        tap(counter, R.id.imgDecrement);
        tap(counter, R.id.imgCounter);
        // The count goes on past the target: 3, then +1, -1, +1 gives 4, and the laps stay at 1.
        assertEquals("4", counter.binding.txtCount.getText().toString());

        // Pausing and stopping the activity is what must leave the count and laps in the row.
        main.pause().stop();
        DhikrItem saved = dao.getLansalorById((int) id);
        assertEquals(4, saved.zikrCount);
        assertEquals(1, saved.laps);

        // A new main activity reads them back from the database.
        CounterFragment again = openCounter(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals("Subhan Allah", again.binding.tvDhikar.getText().toString());
        assertEquals("4", again.binding.txtCount.getText().toString());
        assertEquals("1", again.binding.tvNumberOfLaps.getText().toString());
    }

    @Test
    public void autoCountTakesASpeedOtherThanZeroAndThenCountsAtIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CounterFragment counter = openCounter(main);
        // The auto-up button asks for a speed in seconds before counting.
        tap(counter, R.id.imgAutoUp);
        Dialog speed = ShadowDialog.getLatestDialog();
        TextView input = speed.findViewById(R.id.inputEditText);

        input.setText("0");
        speed.findViewById(R.id.save).performClick();
        assertEquals(main.getString(R.string.add_some_value_in_seconds_except_0), ShadowToast.getTextOfLatestToast());
        input.setText("");
        speed.findViewById(R.id.save).performClick();
        assertEquals(main.getString(R.string.please_enter_time_in_seconds), ShadowToast.getTextOfLatestToast());
        // Neither 0 nor an empty field is taken: the dialog stays and the stored speed is still 0.
        assertTrue(speed.isShowing());
        assertEquals(0, counter.sharedPrefs.getSeconds());

        input.setText("2");
        speed.findViewById(R.id.save).performClick();
        assertFalse(speed.isShowing());
        assertEquals(2, counter.sharedPrefs.getSeconds());
        // At one count per 2 seconds, 4.1 seconds gives counts at 2 s and 4 s, and the extra 100
        // ms covers the second count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
        assertEquals("2", counter.binding.txtCount.getText().toString());
    }

    private static CounterFragment openCounter(MainActivity main) {
        main.findViewById(R.id.menuLansalor).performClick();
        // Idling runs the fragment transaction the click started.
        shadowOf(Looper.getMainLooper()).idle();
        return (CounterFragment) main.getSupportFragmentManager().findFragmentById(R.id.containerFram);
    }

    private static void tap(CounterFragment counter, int id) {
        counter.requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
