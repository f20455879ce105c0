/*
 * Opens the settings screen from MainActivity before each test and checks where its share, privacy
 * and rate entries lead, reading the intents the activity starts from its shadow. The rate entry
 * is tried once with the store app present and once without it, by making unresolved intents fail.
 * tap drains the main looper after each click, so dialogs and started activities are in place
 * before they are read.
 */
package app.salah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.elrorex.tasbeehhcounter.ui.activities.MainActivity;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    /**
     * The store's web listing. It is both the end of the shared text and the fallback opened when
     * no store app resolves.
     */
    private static final String LISTING = "https://play.google.com/store/apps/details?id=com.elrorex.tasbih.counter.tasbeehhcounter";
    private MainActivity activity;

    @Before
    public void openSettings() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(R.id.menuSettings);
    }

    @Test
    public void shareOffersTheStoreLinkAndPrivacyOpensItsPageInTheApp() {
        tap(R.id.clShare);
        // Share starts a chooser wrapping the SEND intent, so the text is read from the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Check out this awesome app: " + LISTING, send.getStringExtra(Intent.EXTRA_TEXT));

        tap(R.id.clPrivacyPolicy);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        // The started intent is replayed into a real WebViewActivity to see which page it loads.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, privacy).setup().get();
        assertEquals("https://www.google.com/policies/privacy/", shadowOf(findWebView(page)).getLastLoadedUrl());
    }

    @Test
    public void rateNowOpensTheStoreApp() {
        Dialog dialog = rateNow();
        assertEquals(Uri.parse("market://details?id=com.elrorex.tasbih.counter.tasbeehhcounter"), shadowOf(activity).getNextStartedActivity().getData());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withNoStoreAppRateNowOpensTheWebListing() {
        // With checkActivities on, starting an intent that no activity resolves throws, so the
        // market link fails. Only the web listing is given a resolver, a made-up browser.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(LISTING));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        rateNow();
        assertEquals(Uri.parse(LISTING), shadowOf(activity).getNextStartedActivity().getData());
    }

    /**
     * Opens the rate dialog, taps Rate Now and returns the dialog so callers can check whether it
     * was dismissed.
     */
    private Dialog rateNow() {
        tap(R.id.clRateUs);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.buttonRateNow).performClick();
        return dialog;
    }

    private static WebView findWebView(WebViewActivity page) {
        // The WebView is taken as the content frame's first child, which holds when the page makes
        // it its whole content.
        return (WebView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
