/*
 * Opens the hadith screen from the home tile and checks the first tab's title, the pager's 15
 * cards, and the share text of the first and last cards. The share text is the card's text, a
 * newline, and its source in parentheses.
 */
package com.elrorex.tasbeehhcounter.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.elrorex.tasbih.counter.tasbeehhcounter.R;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HadeesActivityTest {

    @Test
    public void homeTileOpensHadeesWhoseCardsPageAndShareTextWithSource() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.llHadees).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the interstitial loaded at start shows first
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(HadeesActivity.class.getName(), opened.getComponent().getClassName());

        HadeesActivity hadees = Robolectric.buildActivity(HadeesActivity.class, opened).setup().get();
        assertEquals("Daily Hadith", ((TabLayout) hadees.findViewById(R.id.tabLayout)).getTabAt(0).getText());
        ViewPager cards = hadees.findViewById(R.id.viewPager);
        // The share action starts a chooser, so the sent text is read from the intent inside
        // EXTRA_INTENT.
        assertEquals(15, cards.getAdapter().getCount());

        card(cards, "Hadith Qudsi 1:").findViewById(R.id.shareDua).performClick();
        Intent send = shadowOf(hadees).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("The Prophet (ﷺ) would never find fault with food. If he desired it, he would eat. If he disliked it, he would leave it.\n(Bukhari and Muslim)",
                send.getStringExtra(Intent.EXTRA_TEXT));

        // ViewPager keeps only pages near the current one as children, so it is moved to index 14
        // and the looper drained before the last card can be found.
        cards.setCurrentItem(14);
        shadowOf(Looper.getMainLooper()).idle();
        card(cards, "Hadith Qudsi 15:").findViewById(R.id.shareDua).performClick();
        String last = shadowOf(hadees).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(last, last.startsWith("There are two words which are light on the tongue") && last.endsWith("\n(Bukhari and Muslim)"));
    }

    private static View card(ViewPager cards, String heading) {
        // Searches the pager's current child views, not adapter positions, matching the heading
        // view's text. It fails with the child count when no child matches.
        for (int i = 0; i < cards.getChildCount(); i++) {
            View page = cards.getChildAt(i);
            if (heading.contentEquals(((TextView) page.findViewById(R.id.textviewArabic)).getText())) return page;
        }
        throw new AssertionError("no card " + heading + " among " + cards.getChildCount());
    }
}
