/*
 * Host activity that builds the onboarding pager from createItems and moves through it.
 * setupContent must run first: it creates the adapter that indexOfChild and goNext read, marks
 * every page fragment as loaded, keeps all pages alive off screen and starts the first one. Pages
 * find their own position through indexOfChild. goNext either advances one page or, on the last,
 * calls onLastPage and finishes. buildAdView gives subclasses a preloaded native ad loader for
 * their pages.
 */
package onboarding;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.ads.nativead.NativeAdConfig;
import app.ads.nativead.NativeAdLoader;
import app.ads2.LoadOptions;
import app.base.LocalizedActivity;
import app.onboarding3.BaseShimmerFragment;
import onboardingcore.OnboardingHost;
import app.onboarding3.OnboardingPageItem;
import app.onboarding3.OnboardingPagerAdapter;
import app.onboarding3.PageViews;

import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import app.util.PrayerAlarmUtils;

public abstract class OnboardingPagerActivity extends LocalizedActivity implements OnboardingHost {

    public OnboardingPagerAdapter pagerAdapter;

    @Override
    public void setupContent(Bundle savedInstanceState) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final var items = createItems();
        this.pagerAdapter = new OnboardingPagerAdapter(fragmentManager, items, this);
        final var viewPager = getViewPager();
        pagerAdapter.viewPager = viewPager;

        final List pages = pagerAdapter.pages;
        final ArrayList fragments = new ArrayList<>(pages.size());
        final Iterator iterator = pages.iterator();
        while (iterator.hasNext()) {
            // Every page fragment must be a BaseShimmerFragment; any other type throws
            // ClassCastException here.
            fragments.add((BaseShimmerFragment) ((OnboardingPageItem) iterator.next()).fragment);
        }
        for (BaseShimmerFragment fragment : (ArrayList<BaseShimmerFragment>) fragments) {
            // Sets loaded to true; a page already true is left as it is.
            fragment.loaded.compareAndSet(false, true);
        }

        viewPager.addOnPageChangeListener(pagerAdapter.pageChangeListener);
        viewPager.setAdapter(pagerAdapter);
        // Keeps every page in memory so none is recreated on swipe; with no pages ViewPager
        // replaces the 0 with its default limit.
        viewPager.setOffscreenPageLimit(pages.size());

        if (pages.size() > 0) {
            // false jumps to the page without a scroll animation.
            viewPager.setCurrentItem(0, false);
            final var item = (OnboardingPageItem) CollectionsKt.getOrNull(pages, 0);
            if (item != null) {
                final var fragment = (BaseShimmerFragment) item.fragment;
                if (fragment != null) {
                    fragment.loadPages(true); // load first fragment
                }
            }
            pagerAdapter.currentPosition = 0;
        }
    }

    public final int indexOfChild(PageViews children) {
        Integer index = null;
        final Iterator iterator = pagerAdapter.pages.iterator();
        int position = 0;
        while (true) {
            if (!iterator.hasNext()) {
                position = -1;
                break;
            }
            // First match wins, compared with Objects.equals; e.g. pages A, B, C and child B stop
            // with position 1.
            if (Objects.equals(children, ((OnboardingPageItem) iterator.next()).fragment)) {
                break;
            }
            position++;
        }
        final Integer found = position;
        if (found.intValue() != -1) {
            index = found;
        }
        // A child not in the list leaves index null, so this throws NullPointerException instead
        // of returning -1.
        return Objects.requireNonNull(index);
    }

    /**
     * Its order fixes each page's index, which BaseOnboardingFragment maps to analytics events.
     */
    public abstract ArrayList<OnboardingPageItem> createItems();

    public abstract ViewPager getViewPager();

    public abstract void onLastPage();

    /** The page dots, shown over a full-screen page once it need not wait for its ad. */
    public View fullScreenContainer() {
        return findViewById(R.id.indicatorPageOnboarding);
    }

    public final void goNext() {
        final var position = getViewPager().getCurrentItem();

        final var lastIndex = CollectionsKt.getLastIndex(pagerAdapter.pages);
        // With no pages lastIndex is -1 and never matches, so the else branch runs.
        if (lastIndex == position) {
            onLastPage();
            finish();
        } else {
            final var viewPager = getViewPager();
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }

    /**
     * Builds a native ad loader for the request's ad unit and flag, preloads it under its key, then
     * attaches options that preload count more ads after one shows.
     */
    public final NativeAdLoader buildAdView(NativeAdConfig request) {
        final int count = request.count;
        final var adView = new NativeAdLoader(this, this, request.toAdConfig());
        adView.preload(request.preloadKey, true);
        // If this loader reaches BaseNativeAdFragment or BaseOnboardingFragment, their first
        // onPageShown replaces these options with a no-argument LoadOptions.
        final LoadOptions options = new LoadOptions(true, count);
        adView.loadOptions = options;
        return adView;
    }
}
