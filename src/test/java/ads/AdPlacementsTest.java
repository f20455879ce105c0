/*
 * Builds the app's screens under Robolectric at a 360 by 800 dp size and checks what each ad slot
 * shows. After a screen is built, the main looper is advanced a set number of milliseconds so
 * delayed ad loads and callbacks run. The ads.nofill system property, set before a screen starts,
 * is what the tests use to get unfilled requests, and remoteconfig.source points the remote config
 * at a JSON file. The interstitial holder, the native ad cache and the database are static, so
 * each teardown empties them for the next test.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import admanager.AdManager;
import admanager.AdsConfig;
import adslot.SplashAdsConfig;

import ads.dialog.LoadingDialog;
import ads.interstitial.InterstitialAdHolder;
import ads.interstitial.NativeAdCache;

import app.ads.banner.BannerAdHighFloorConfig;
import app.lansalor.support.AppPrefs;
import app.splash2.BaseSplashAdActivity;
import app.splash2.SplashAdCreator;

import com.elrorex.tasbeehhcounter.common.dataase.AppDatabase;
import com.elrorex.tasbeehhcounter.ui.activities.LanguageActivity;
import com.elrorex.tasbeehhcounter.ui.activities.MainActivity;
import com.elrorex.tasbeehhcounter.ui.activities.MainOnboardingActivity;
import com.elrorex.tasbeehhcounter.ui.activities.PremiumActivity;
import com.elrorex.tasbeehhcounter.ui.activities.SplashActivity;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import dao.TasbeehDaoTest;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Each kind of ad place against the ads stand-in: filled with its placeholder ad, and with no fill. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class AdPlacementsTest {
    /**
     * Body text of the placeholder native ad; the slot checks look for it among the visible texts.
     */
    private static final String AD_TEXT = "A placeholder ad from the ads stand-in.";

    @Before
    public void seedDhikr() {
        // Fills the database through the DAO test's seed helper before each test builds its
        // screens.
        TasbeehDaoTest.seed(AppDatabase.getInstance(RuntimeEnvironment.getApplication()).weeklyDao());
    }

    @After
    public void reset() {
        // System properties last for the whole JVM, so without clearing them a no-fill or
        // remote-file setting would carry into the next test.
        System.clearProperty("ads.nofill");
        System.clearProperty("remoteconfig.source");
        // The loaded interstitial and the cached native ads are static and would otherwise still
        // be there for the next test.
        InterstitialAdHolder.ad = null;
        NativeAdCache.nativeAds.clear();
        // Closing and nulling the singleton makes the next getInstance call start over for the
        // next test's application.
        AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    @Test
    public void theMainScreenShowsItsBannerAndTheHomeItsNativeAd() {
        MainActivity main = main();
        View banner = main.findViewById(R.id.flBanner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(((ViewGroup) banner).getChildAt(0) instanceof AdView);
        assertTrue(texts(banner).contains("Test ad"));
        ViewGroup nativeSlot = main.findViewById(R.id.flNative);
        assertEquals(View.VISIBLE, nativeSlot.getVisibility());
        assertTrue(nativeSlot.getChildAt(0) instanceof NativeAdView);
        // Visible texts in layout order: the headline "Test ad", the body, then "Open".
        assertEquals(List.of("Test ad", AD_TEXT, "Open"), texts(nativeSlot));
    }

    @Test
    public void withNoFillTheBannerAndNativeSlotsHide() {
        // Set before the main screen starts, so its first requests already go unfilled.
        System.setProperty("ads.nofill", "true");
        assertSlotsHidden(main());
    }

    @Test
    public void anInterstitialShowsBeforeTheActionWithItsLoadingDialogThenTheActionGoesOn() {
        MainActivity main = main();
        assertNotNull("loaded at the main screen's start", InterstitialAdHolder.ad);
        Intent premium = new Intent(main, PremiumActivity.class);
        main.navigate(premium);
        LoadingDialog dialog = (LoadingDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // navigate holds the start back while the loading dialog is up, so no screen has started
        // yet.
        assertNull(startedScreen(main));
        // A second on the main looper lets the dialog close and the held start go through.
        idle(1000);
        assertFalse(dialog.isShowing());
        assertEquals(premium, startedScreen(main));
        assertNotNull("the next one is loaded", InterstitialAdHolder.ad);
    }

    @Test
    public void withNoFillTheActionGoesOnAtOnce() {
        // With nothing loaded at start there is no interstitial, so navigate starts the screen
        // directly.
        System.setProperty("ads.nofill", "true");
        assertTheActionGoesOnAtOnce(main());
    }

    @Test
    public void premiumUsersSeeNoAds() {
        // The premium flag is written before the main screen exists, so it starts already premium.
        new AppPrefs(RuntimeEnvironment.getApplication()).setUserPremium(true);
        MainActivity main = main();
        assertSlotsHidden(main);
        assertTheActionGoesOnAtOnce(main);
    }

    private static void assertSlotsHidden(MainActivity main) {
        assertEquals(View.GONE, main.findViewById(R.id.flBanner).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.flNative).getVisibility());
    }

    /** With no interstitial to show, the action's screen starts at once, with no loading dialog. */
    private static void assertTheActionGoesOnAtOnce(MainActivity main) {
        Intent premium = new Intent(main, PremiumActivity.class);
        main.navigate(premium);
        assertEquals(premium, startedScreen(main));
        // getLatestDialog also returns a dismissed dialog, so null means no dialog was shown at
        // all in this test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theAppOpenAdShowsWhenTheAppComesBackButNotWithNoFill() {
        assertTrue(returnToTheApp());
        System.setProperty("ads.nofill", "true");
        // Drops the first run's log lines, which would otherwise let the second check find the
        // shown message again.
        ShadowLog.clear();
        assertFalse(returnToTheApp());
    }

    @Test
    public void theSplashShowsItsNativeAdOrItsBannerAsTheRemoteSaysAndNothingWithNoFill() throws Exception {
        // With no remote file the splash shows its native ad.
        assertTrue(texts(splash().findViewById(R.id.nativeAdView)).contains(AD_TEXT));

        File source = File.createTempFile("remote", ".json");
        // A remote entry splash_banner_change set to "false" turns the splash to its banner slot.
        Files.writeString(source.toPath(), "{\"entries\":{\"splash_banner_change\":\"false\"}}");
        System.setProperty("remoteconfig.source", source.getPath());
        Activity splash = splash();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.bannerAdView).getVisibility());
        assertTrue(texts(splash.findViewById(R.id.bannerAdView)).contains("Test ad"));
        // Three banner ids with the high-eCPM flag on: the first is the high floor, the last the plain id
        AdsConfig bundled = AdManager.INSTANCE.getConfig();
        // Keeps the bundled native slot, interstitial ids, full-screen slot, layout, language and
        // onboarding ads, replacing only the splash banner ids.
        AdManager.INSTANCE.setConfig(new AdsConfig(new SplashAdsConfig(List.of("high", "high1", "plain"), bundled.splashAds.nativeSlot,
                bundled.splashAds.interIds, bundled.splashAds.fullScreenSlot, bundled.splashAds.nativeSplashLayout), bundled.langAds, bundled.onboarding));
        // Built for the banner-mode splash, the request pairs the last id, "plain", with the
        // first, "high"; "high1" is left out.
        assertEquals(new BannerAdHighFloorConfig("plain", "high"), new SplashAdCreator((BaseSplashAdActivity) splash).invoke().adRequest);

        // remoteconfig.source is still set, so this splash is in banner mode and both slots must
        // be gone.
        System.setProperty("ads.nofill", "true");
        splash = splash();
        assertEquals(View.GONE, splash.findViewById(R.id.bannerAdView).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.nativeAdView).getVisibility());
    }

    @Test
    public void theAppOnboardingCacheKeepsEachPagesAdAndGivesNoneWithNoFill() {
        main();
        List<NativeAd> given = new ArrayList<>();
        // The callback is a Kotlin function returning Unit, so the Java lambda must return
        // Unit.INSTANCE.
        NativeAdCache.INSTANCE.requestAd(2, ad -> { given.add(ad); return kotlin.Unit.INSTANCE; });
        idle(1000);
        assertEquals("Test ad", given.get(0).getHeadline());
        assertEquals(given.get(0), NativeAdCache.nativeAds.get(2));

        System.setProperty("ads.nofill", "true");
        // An unfilled request never calls back, so the list still holds one ad, and key 3 stays
        // empty.
        NativeAdCache.INSTANCE.requestAd(3, ad -> { given.add(ad); return kotlin.Unit.INSTANCE; });
        idle(1000);
        assertEquals(1, given.size());
        assertNull(NativeAdCache.nativeAds.get(3));
    }

    @Test
    public void theAppLanguageBannerAndOnboardingAdsShowAndWithNoFillTheBannerHidesAndPlaceholdersStay() {
        assertTrue(texts(language().findViewById(R.id.adContainer)).contains("Test ad"));
        ViewPager2 pages = appOnboarding();
        assertEquals(List.of("Test ad", AD_TEXT, "Open"), texts(adSlot(pages, 0)));
        // Moving to page 2 and idling binds that page, so adSlot can find its holder, and lets its
        // ad load.
        pages.setCurrentItem(2);
        idle(1000);
        assertTrue(adSlot(pages, 2).getChildAt(0) instanceof NativeAdView);
        assertEquals(List.of("Test ad", AD_TEXT, "Open"), texts(adSlot(pages, 2)));

        System.setProperty("ads.nofill", "true");
        // The cache still holds the ads loaded above; clearing it makes the next pager ask again,
        // now without fill.
        NativeAdCache.nativeAds.clear();
        assertEquals(View.GONE, language().findViewById(R.id.adContainer).getVisibility());
        // The page keeps its shimmer placeholder in place of an ad.
        assertTrue(adSlot(appOnboarding(), 0).getChildAt(0) instanceof ShimmerLayout);
    }

    private static Activity language() {
        Activity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        idle(1000);
        return language;
    }

    private static ViewPager2 appOnboarding() {
        ViewPager2 pages = Robolectric.buildActivity(MainOnboardingActivity.class).setup().get().findViewById(R.id.vpOnboarding);
        idle(1000);
        return pages;
    }

    private static ViewGroup adSlot(ViewPager2 pages, int page) {
        // ViewPager2's first child is its inner RecyclerView; the holder is null for a page not
        // yet bound, so callers move to the page and idle first.
        return ((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(page).itemView.findViewById(R.id.adContainer);
    }

    /** Sends the main screen to the background and back; true when the app-open ad showed then. */
    private boolean returnToTheApp() {
        // Two seconds after setup let the app-open ad load before the app goes to the background.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(2000);
        controller.pause().stop();
        controller.start().resume();
        idle(1000);
        // The ad counts as shown only if AppOpenManager logged exactly this message.
        boolean shown = ShadowLog.getLogsForTag("AppOpenManager").stream().anyMatch(log -> log.msg.equals("onAdShowedFullScreenContent: Normal"));
        // Destroyed so this activity does not linger when the next return is tried.
        controller.pause().stop().destroy();
        return shown;
    }

    /** The first-open splash, once it has moved on. */
    private static Activity splash() throws Exception {
        // SplashActivity starts another activity; the loop polls the started activities every 100
        // ms for up to five seconds, and gate stays null if none came.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent gate = null;
        for (int ms = 0; ms < 5000 && gate == null; ms += 100) {
            idle(100);
            gate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // That activity is built from the class named in the intent and given the same intent, so
        // it sees what the first splash passed on.
        Activity splash = Robolectric.buildActivity(Class.forName(gate.getComponent().getClassName()).asSubclass(Activity.class), gate).setup().get();
        // Waits up to ten seconds in 100 ms steps for it to finish.
        for (int ms = 0; ms < 10_000 && !splash.isFinishing(); ms += 100) idle(100);
        assertTrue(splash.isFinishing());
        return splash;
    }

    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(2000);
        return main;
    }

    /** The screen the activity started, past the location permission request. */
    private static Intent startedScreen(Activity activity) {
        Intent intent;
        // Intents with no component are skipped; the loop ends on the first explicit one, or gives
        // null once none are left.
        do intent = shadowOf(activity).getNextStartedActivity(); while (intent != null && intent.getComponent() == null);
        return intent;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only the view's own visibility is checked, so a visible TextView under a hidden parent
        // still counts; buttons extend TextView, so their labels count too.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            // Depth first, children in index order, so the list follows the layout's order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
