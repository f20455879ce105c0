/*
 * Walks the app's first-open flow screen by screen: launcher splash, language pickers, an optional
 * question screen, onboarding pages, then MainActivity. It does this for several flow templates
 * and for remote flags, missing ads and a premium user. next runs the clock until some screen
 * starts another and builds that one from the started intent, so each test reads as a chain of
 * screens. Language and onboarding flags persist in LanguagePrefs, and assertSeeded checks the
 * database seeding done on a background thread. System properties, the ad preloader and the
 * database singleton are static, so reset clears them after each test.
 */
package app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads2.NativeAdPreloader;
import app.lansalor.support.AppPrefs;
import app.lfo.LfoBaseActivity;
import app.onboarding3.OnboardingPageItem;

import app.vsl.template3.Template3AnswerModel;
import app.vsl.template3.Template3LanguageModel;

import com.elrino.firstopen.vsltemplate1.onboarding.VslFOOnboardingActivity;
import com.elrino.firstopen.vsltemplate2.language.VslTemplate2Language1Activity;
import com.elrino.firstopen.vsltemplate2.language.VslTemplate2Language2Activity;
import com.elrino.firstopen.vsltemplate2.question.VslTemplate2Question1Activity;
import com.elrino.firstopen.vsltemplate3.language.VslTemplate3Language1Activity;
import com.elrino.firstopen.vsltemplate3.onboarding.VslTemplate3OnboardingActivity;
import com.elrino.firstopen.vsltemplate4.onboarding.VslTemplate4OnboardingActivity;
import com.elrino.firstopen.vsltemplate4.splash.VslNativeSplashFullScrActivity;
import com.elrorex.tasbeehhcounter.common.dataase.AppDatabase;
import com.elrorex.tasbeehhcounter.ui.activities.MainActivity;
import com.elrorex.tasbeehhcounter.ui.activities.SplashActivity;
import com.elrorex.tasbeehhcounter.ui.activities.SplashTemplate4Activity;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import language.LanguagePrefs;
import onb2.Onb2Fragment;
import onboarding.OnboardingPagerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import dao.TasbeehDao;

import remoteconfig.RemoteFlags;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class FirstOpenFlowTest {

    @After
    public void reset() {
        System.clearProperty("ads.nofill");
        System.clearProperty("remoteconfig.source");
        NativeAdPreloader.getInstance().getPreloads().clear();
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
    }

    @Test
    public void firstStartSeedsAndWalksLanguageAndOnboardingThenTheNextStartGoesStraightToMain() throws Exception {
        // A first start goes through the template-4 gate to the first language screen, which
        // reports flow 0.
        Activity gate = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertTrue(gate instanceof SplashTemplate4Activity);
        LfoBaseActivity language1 = (LfoBaseActivity) next(gate);
        assertEquals(0, language1.getFlow());

        // Picking row 1 opens a second language screen with flow 1.
        tapRow(language1, 1);
        LfoBaseActivity language2 = (LfoBaseActivity) next(language1);
        assertEquals(1, language2.getFlow());
        language2.findViewById(R.id.buttonLanguageNext).performClick();
        VslTemplate4OnboardingActivity onboarding = (VslTemplate4OnboardingActivity) next(language2);
        // Four onboarding pages appear while every remote flag keeps its default.
        assertEquals(4, onboarding.pagerAdapter.pages.size());
        assertTrue(next(walkPages(onboarding)) instanceof MainActivity);
        // After the last page the pick is saved as "en-US", and neither language nor onboarding
        // will be shown again.
        assertEquals("en-US", LanguagePrefs.getLanguageCode());
        assertFalse(LanguagePrefs.shouldShowLanguage());
        assertFalse(LanguagePrefs.shouldShowOnboarding());
        assertSeeded();

        // The second start skips language and onboarding and shows the full-screen native splash;
        // three seconds of clock pass before Skip is tapped.
        Activity gateAgain = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        Activity nativeSplash = next(gateAgain);
        assertTrue(nativeSplash instanceof VslNativeSplashFullScrActivity);
        idle(3000);
        nativeSplash.findViewById(R.id.txtSkipAd).performClick();
        assertTrue(next(nativeSplash) instanceof MainActivity);
        assertSeeded();
    }

    @Test
    public void withoutAdsTheFlowStillReachesMain() throws Exception {
        // The property makes ad loads report no fill: the ad slot is hidden and every step still
        // moves on.
        System.setProperty("ads.nofill", "true");
        LfoBaseActivity language1 = (LfoBaseActivity) next(next(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        assertEquals(View.GONE, language1.findViewById(R.id.nativeAdView).getVisibility());
        tapRow(language1, 1);
        Activity language2 = next(language1);
        language2.findViewById(R.id.buttonLanguageNext).performClick();
        assertTrue(next(walkPages((VslTemplate4OnboardingActivity) next(language2))) instanceof MainActivity);
    }

    @Test
    public void aRemoteFalseForTheSecondOnboardingScreenDropsThatPage() throws Exception {
        File source = File.createTempFile("remote", ".json");
        // Remote values arrive as strings. "false" for both keys turns off the second onboarding
        // screen and the duplicate language screen, so Next is tapped on the same screen where the
        // row was picked.
        Files.writeString(source.toPath(), "{\"entries\":{\"enable_onb2_screen\":\"false\",\"enable_language_dup\":\"false\"},\"state\":\"UPDATE\"}");
        System.setProperty("remoteconfig.source", source.getPath());
        Activity language = next(next(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        tapRow(language, 1);
        language.findViewById(R.id.buttonLanguageNext).performClick();
        VslTemplate4OnboardingActivity onboarding = (VslTemplate4OnboardingActivity) next(language);
        // That leaves one page fewer than the default four, and none of the remaining pages holds
        // Onb2Fragment.
        assertEquals(3, onboarding.pagerAdapter.pages.size());
        for (Object page : onboarding.pagerAdapter.pages) {
            assertFalse(((OnboardingPageItem) page).fragment instanceof Onb2Fragment);
        }
    }

    @Test
    public void aPremiumUserGoesFromTheLauncherToMainAfterThreeSeconds() throws Exception {
        // A premium user skips the flow: nothing starts at once, and MainActivity starts only
        // after three seconds of clock time.
        new AppPrefs(RuntimeEnvironment.getApplication()).setUserPremium(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        idle(3000);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertSeeded();
    }

    @Test
    public void template2StartedByTheHostWalksLanguageQuestionAndOnboardingToMain() throws Exception {
        // Opened as launchActivity opens a screen, with an earlier pick (row 1) handed on
        Activity earlier = Robolectric.buildActivity(VslTemplate2Language1Activity.class).setup().get();
        // The earlier screen's pick travels as extras of the intent it starts, and those extras
        // are copied into a fresh launch of the same screen.
        tapRow(earlier, 1);
        Intent handedOn = new Intent(earlier, VslTemplate2Language1Activity.class).putExtras(next(earlier).getIntent());
        Activity language1 = Robolectric.buildActivity(VslTemplate2Language1Activity.class, handedOn).setup().get();
        // Row 3 on the relaunched screen ends up saved as "es", and onboarding is turned off.
        tapRow(language1, 3);
        Activity language2 = next(language1);
        assertTrue(language2 instanceof VslTemplate2Language2Activity);
        language2.findViewById(R.id.buttonLanguageNext).performClick();
        Activity question = next(language2);
        assertTrue(question instanceof VslTemplate2Question1Activity);
        question.findViewById(R.id.buttonQuestionNext).performClick();
        assertTrue(next(walkPages((OnboardingPagerActivity) next(question))) instanceof MainActivity);
        assertEquals("es", LanguagePrefs.getLanguageCode());
        assertFalse(LanguagePrefs.shouldShowOnboarding());
    }

    @Test
    public void template3WithoutTheQuestionScreenGoesFromItsOnlyLanguageScreenToOnboardingAndMain() throws Exception {
        // The flags are written with commit so they are stored before the screen reads them. With
        // both off there is a single language screen and no question screen.
        RemoteFlags.vslTemplate3Flag.getPreferences().edit()
                .putBoolean("show_question_screen", false).putBoolean("enable_language_dup", false).commit();
        Activity language = Robolectric.buildActivity(VslTemplate3Language1Activity.class).setup().get();
        tapRow(language, 3);
        language.findViewById(R.id.buttonLanguageNext).performClick();
        OnboardingPagerActivity onboarding = (OnboardingPagerActivity) next(language);
        assertTrue(onboarding instanceof VslTemplate3OnboardingActivity);
        // Four pages, the same count as the template-4 default.
        assertEquals(4, onboarding.pagerAdapter.pages.size());
        assertTrue(next(walkPages(onboarding)) instanceof MainActivity);
        assertEquals("es", LanguagePrefs.getLanguageCode());
    }

    @Test
    public void template1OnboardingStartedByTheHostEndsOnMain() throws Exception {
        // Template 1 opens straight at onboarding, with no language step.
        OnboardingPagerActivity onboarding = Robolectric.buildActivity(VslFOOnboardingActivity.class).setup().get();
        assertTrue(next(walkPages(onboarding)) instanceof MainActivity);
        assertFalse(LanguagePrefs.shouldShowOnboarding());
    }

    @Test
    public void template3ModelsComeBackFromAParcel() {
        // Both models are written into one parcel, then read back in the same order after
        // rewinding to 0. Each CREATOR must therefore consume exactly what its writeToParcel
        // wrote, and the comparison rests on the models' equals.
        Parcel parcel = Parcel.obtain();
        new Template3LanguageModel("Español", null, "es").writeToParcel(parcel, 0);
        new Template3AnswerModel(7, 9, true).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(new Template3LanguageModel("Español", null, "es"), Template3LanguageModel.CREATOR.createFromParcel(parcel));
        assertEquals(new Template3AnswerModel(7, 9, true), Template3AnswerModel.CREATOR.createFromParcel(parcel));
    }

    /** Taps Next on each onboarding page in turn; the last one leaves the pager. */
    private static Activity walkPages(OnboardingPagerActivity onboarding) {
        // Next is tapped on each page's fragment view, which requireView demands exist, and one
        // second of clock lets the pager move on. The pager activity itself is returned so that
        // next() picks up what the last tap started.
        for (Object page : onboarding.pagerAdapter.pages) {
            ((OnboardingPageItem) page).fragment.requireView().findViewById(R.id.btnNextOnboarding).performClick();
            idle(1000);
        }
        return onboarding;
    }

    private static void tapRow(Activity language, int row) {
        // A short idle lets the RecyclerView lay out its rows. getChildAt counts laid-out
        // children, which match adapter positions only while the list is unscrolled.
        idle(100);
        RecyclerView list = language.findViewById(R.id.recyclerViewLanguageList);
        list.getChildAt(row).findViewById(R.id.llParent).performClick();
    }

    /** Runs the clock until the activity starts another (ten seconds at most) and starts that one. */
    private static Activity next(Activity from) throws ClassNotFoundException {
        // Polls in 100 ms steps, at most 100 of them. Started intents are read from the
        // application, so a start by any activity counts; from only names the failure.
        Intent intent = null;
        for (int ms = 0; ms < 10_000 && intent == null; ms += 100) {
            idle(100);
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // An intent without a component, such as an implicit one, is dropped and polling goes
            // on.
            if (intent != null && intent.getComponent() == null) intent = null;
        }
        assertTrue("nothing started after " + from.getClass().getSimpleName(), intent != null);
        // The target class is loaded by name and set up with that very intent, so its extras reach
        // it.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void assertSeeded() throws InterruptedException {
        // The poll below waits up to 100 × 20 ms, two seconds of real time, because the seeding
        // thread does not follow the Robolectric clock.
        TasbeehDao dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).weeklyDao();
        // The seeding runs on a background thread: wait for its last row, then for any repeat.
        for (int i = 0; i < 100 && dao.getLansalorById(15) == null; i++) Thread.sleep(20);
        Thread.sleep(200);
        // The newest row has id 15 and no row has 16, so seeding wrote up to 15 and did not run
        // twice.
        assertEquals(15, dao.getLastLansalor().id);
        assertNull(dao.getLansalorById(16));
    }
}
