/*
 * FragmentPagerAdapter backed by a list of OnboardingPageItem entries. It serves each entry's
 * fragment and page id, and it tracks the selected position for its own PageChangeListener. That
 * listener hides the old page and shows the new one on each selection. currentPosition starts at
 * -1, so the first selection has no page to hide.
 */
package app.onboarding3;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingPagerAdapter extends FragmentPagerAdapter {
    public final List pages;
    public int currentPosition;
    public ViewPager viewPager;

    public final PageChangeListener pageChangeListener;

    public OnboardingPagerAdapter(FragmentManager fragmentManager, List list, LifecycleOwner lifecycleOwner) {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the selected page's
        // fragment reaches RESUMED.
        super(fragmentManager, 1);
        Intrinsics.checkNotNullParameter(list, "pages");
        // The lifecycle owner is only null-checked in this constructor.
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        this.pages = list;
        this.currentPosition = -1;
        // Kind 0 makes the listener treat this adapter as its target.
        this.pageChangeListener = new PageChangeListener(this, 0);
    }

    @Override
    public final Fragment getItem(int i) {
        // The list must hold OnboardingPageItem entries, or this cast throws ClassCastException.
        return ((OnboardingPageItem) this.pages.get(i)).fragment;
    }

    @Override
    public final long getItemId(int i) {
        // Fragments are tagged by this id, so two pages with the same pageId would collide.
        return ((OnboardingPageItem) this.pages.get(i)).pageId;
    }

    @Override
    public final int getCount() {
        return this.pages.size();
    }

    @Override
    public final Parcelable saveState() {
        // Returning null means no adapter state is saved across recreation.
        return null;
    }
}
