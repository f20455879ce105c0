/*
 * Supplies fragments for a tab pager. getItem builds a new fragment on each call: a
 * RoundLansalorFragment for index 1 and a ThemeFragment for every other index. getCount reports
 * the tab count given to the constructor, which the release accessors can read or replace.
 */
package com.elrorex.tasbeehhcounter.activities;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.salah.RoundLansalorFragment;
import app.salah.ThemeFragment;
import kotlin.jvm.internal.Intrinsics;

public final class MyAdapterTHeme extends FragmentPagerAdapter {
    private int totalTabs;

    public MyAdapterTHeme(FragmentManager fm, int i) {
        super(fm);
        Intrinsics.checkNotNullParameter(fm, "fm");
        this.totalTabs = i;
    }

    @Override
    public Fragment getItem(int tabIndex) {
        // Index 0 and any index above 1 both give ThemeFragment, so with totalTabs of 3 the pages
        // are ThemeFragment, RoundLansalorFragment, ThemeFragment.
        if (tabIndex != 0) {
            return tabIndex != 1 ? new ThemeFragment() : new RoundLansalorFragment();
        }
        return new ThemeFragment();
    }

    @Override
    public int getCount() {
        return this.totalTabs;
    }

    public final int getTotalTabs$tasbeeh_counter_v19_2_9__release() {
        return this.totalTabs;
    }

    public final void setTotalTabs$tasbeeh_counter_v19_2_9__release(int i) {
        this.totalTabs = i;
    }
}
