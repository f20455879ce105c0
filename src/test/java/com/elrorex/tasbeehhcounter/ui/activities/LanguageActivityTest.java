/*
 * Drives the language picker and then the onboarding under Robolectric, checking what lands in the
 * "lansalor_prefs" shared preferences and which activity each screen starts next. The first test
 * starts the picker with the isS extra and picks row 3. It then follows the started intent into
 * MainOnboardingActivity and pages through its four pages until MainActivity is started. The
 * second test continues without a pick and expects MainActivity straight away, with the task
 * cleared. idle() advances the main looper between clicks so that posted work and page changes
 * settle before each check.
 */
package com.elrorex.tasbeehhcounter.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Mode 0 is Context.MODE_PRIVATE; the test reads the same file the picker writes, so the
     * lang_code and lang_pos checks see its stored values.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("lansalor_prefs", 0);

    @Test
    public void pickedLanguageIsStoredAndTheAppOnboardingShowsInItThenOpensMain() {
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class,
                new Intent(app, LanguageActivity.class).putExtra("isS", true)).setup().get();
        RecyclerView rows = language.findViewById(R.id.recyclerView);
        // Row 3 is expected to store "es" with position 3; the click goes to the row's llParent
        // view.
        rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.llParent).performClick();
        idle();
        // The radio button is read only after idle(), so work the click posts has run first.
        assertTrue(((RadioButton) rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.rbLang)).isChecked());
        language.findViewById(R.id.continueButton).performClick();
        assertEquals("es", prefs.getString("lang_code", null));
        assertEquals(3, prefs.getInt("lang_pos", -1));

        // next() builds the onboarding from the picker's last started intent, so its extras reach
        // it as they would on a device.
        MainOnboardingActivity onboarding = (MainOnboardingActivity) next(language);
        assertEquals("es", onboarding.getResources().getConfiguration().getLocales().get(0).getLanguage());
        ViewPager2 pages = onboarding.findViewById(R.id.vpOnboarding);
        // Pages 0 to 3 are walked; after the last one the onboarding is expected to have started
        // MainActivity.
        for (int page = 0; page < 4; page++) {
            assertEquals(page, pages.getCurrentItem());
            // ViewPager2 keeps its pages in an inner RecyclerView, its child 0, so a page's view
            // holder is reached through it.
            View next = ((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(page).itemView.findViewById(R.id.btnNext);
            // The ad page (2) has no Next: it is swiped past.
            if (next == null) pages.setCurrentItem(page + 1);
            else next.performClick();
            idle();
        }
        Intent main = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("isP", false) && onboarding.isFinishing());
    }

    @Test
    public void doneWithoutAPickKeepsTheStoredLanguageAndOpensMainAlone() {
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        language.findViewById(R.id.continueButton).performClick();
        // Without a pick nothing is written, so lang_code still reads as the null default.
        assertNull(prefs.getString("lang_code", null));
        Intent main = shadowOf(language).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Masking the flags leaves only FLAG_ACTIVITY_CLEAR_TASK, so other flags on the intent
        // don't affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    private static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The result is always a MainOnboardingActivity; the cast in the first test depends on
        // that.
        return Robolectric.buildActivity(MainOnboardingActivity.class, intent).setup().get();
    }

    private static void idle() {
        // Runs the tasks posted to the main looper across one second of clock time, so delayed
        // work runs as well as immediate work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
