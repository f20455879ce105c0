/*
 * Exercises the premium screen and the stored premium flag against BillingProcessor. The test
 * fills BillingProcessor's static ownedInStore map with product ids to mark them owned, and clears
 * the map after each test. Billing answers arrive from other threads, so settle polls a condition
 * while sleeping and draining the main looper. One test walks from settings to the premium screen
 * and a buy that ends in a logged billing error. The other shows that the flag follows what the
 * store reports, and that premium removes the lock from a locked look.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import app.lansalor.support.AppPrefs;

import com.elrorex.tasbeehhcounter.common.dataase.AppDatabase;
import com.elrorex.tasbeehhcounter.ui.activities.LansalorThemeActivity;
import com.elrorex.tasbeehhcounter.ui.activities.LansalorThemeActivityTest;
import com.elrorex.tasbeehhcounter.ui.activities.MainActivity;
import com.elrorex.tasbeehhcounter.ui.activities.PremiumActivity;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The premium screen against the billing stand-in; it lies in the stand-in's package to fill its store. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    /**
     * The preference wrapper the tests use to set and read the premium flag and the chosen look
     * position.
     */
    private final AppPrefs prefs = new AppPrefs(RuntimeEnvironment.getApplication());

    @After
    public void reset() {
        // Without this clear, a product marked owned in one test would still be owned in the next.
        BillingProcessor.ownedInStore.clear();
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
    }

    @Test
    public void theSettingsRowOpensBothPlansAndABuyEndsUnpaid() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menuSettings).performClick();
        idle();
        // The settings page's premium row starts PremiumActivity, but other starts may be queued
        // before it, so the loop below skips any start that has no component.
        main.findViewById(R.id.clPremium).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the interstitial loaded at start shows first
        Intent opened = shadowOf(main).getNextStartedActivity();
        while (opened.getComponent() == null) opened = shadowOf(main).getNextStartedActivity(); // the location permission
        assertEquals(PremiumActivity.class.getName(), opened.getComponent().getClassName());
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, opened).setup().get();
        // billingReady turns true once the billing connection answers, and settle waits up to five
        // seconds for it.
        settle(() -> premium.billingReady);

        assertTrue(premium.getBinding().llWeek.isSelected());
        // The weekly plan is selected by default. Its price shows a dash when no price comes back.
        assertEquals("—", premium.getBinding().weeklyPrice.getText().toString());
        // Selecting the lifetime plan clears the weekly selection, so exactly one plan is marked.
        premium.findViewById(R.id.llLife).performClick();
        assertTrue(premium.getBinding().llLife.isSelected());
        assertFalse(premium.getBinding().llWeek.isSelected());

        premium.findViewById(R.id.butnPurchaeNow).performClick();
        idle();
        // With nothing owned, the buy ends in a billing error that is logged at debug level under
        // TAG_error with code 3, and the flag stays false.
        assertTrue(ShadowLog.getLogsForTag("TAG_error").stream().anyMatch(log -> log.type == Log.DEBUG && log.msg.equals("onBillingError: 3 : ")));
        assertFalse(prefs.isUserPremium());
    }

    @Test
    public void aPurchaseTheStoreReportsTurnsPremiumOnTheNextCheckFindsItAndTheLockedLooksOpen() throws Exception {
        // A premium flag set with nothing owned in the store is cleared by the check the screen
        // runs when it opens.
        prefs.setUserPremium(true);
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        settle(() -> premium.billingReady && !prefs.isUserPremium());
        assertFalse("a flag the store doesn't back is cleared", prefs.isUserPremium());

        // Marking the weekly product id as an owned "subs" item makes the next buy succeed, which
        // sets the flag and shows the premium toast.
        BillingProcessor.ownedInStore.put(premium.getString(R.string.weekly_product_id), "subs");
        premium.findViewById(R.id.butnPurchaeNow).performClick();
        idle();
        assertTrue(prefs.isUserPremium());
        assertEquals("Now your using premium version.", ShadowToast.getTextOfLatestToast());

        prefs.setUserPremium(false);
        // A freshly opened screen's owned-purchases check turns the flag back on from the store
        // alone.
        Robolectric.buildActivity(PremiumActivity.class).setup();
        settle(prefs::isUserPremium);
        assertTrue("the owned-purchases check finds the weekly subscription", prefs.isUserPremium());

        LansalorThemeActivity looks = Robolectric.buildActivity(LansalorThemeActivity.class).setup().get();
        // With premium, the seventh shape shows the check icon rather than a lock. Tapping it
        // picks it, closes the screen and stores position 5.
        assertEquals("no lock on the seventh shape", R.drawable.ic_tc_check, shadowOf(((ImageView) LansalorThemeActivityTest.row(looks, R.id.rvCounters, 6).findViewById(R.id.imgCheck)).getDrawable()).getCreatedFromResId());
        LansalorThemeActivityTest.tapRow(looks, R.id.rvCounters, 6);
        assertTrue("the locked look is picked", looks.isFinishing());
        assertEquals(5, prefs.getPosition());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the billing threads run and their answers reach the main looper, until done (five seconds at most). */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        // Up to 500 passes of 10 ms each. The condition is tested before every pass, so it returns
        // at once when already true. A timeout does not fail here; the caller's asserts report it.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }
}
