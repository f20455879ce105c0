/*
 * Holds the six views of the hadees screen as passed in and returns the root through getRoot. It
 * does no lookups itself.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

/**
 * activity_hadees as ComponentFactory kind 19 binds it: the ad slot, back, premium, the tabs and
 * their pager.
 */
public final class HadeesBinding {
    public final ConstraintLayout root;
    public final FrameLayout framlayoutAdHAdees;
    public final ImageView imgBackArrowHadees;
    public final LottieAnimationView imgPrimiumGraph;
    /**
     * Stored apart from viewPAger. The code that builds the screen must connect the two so that
     * tab taps and swipes stay in step.
     */
    public final TabLayout tabLayout;
    public final ViewPager viewPAger;

    public HadeesBinding(ConstraintLayout root, FrameLayout framlayoutAdHAdees, ImageView imgBackArrowHadees,
                         LottieAnimationView imgPrimiumGraph, TabLayout tabLayout, ViewPager viewPAger) {
        this.root = root;
        this.framlayoutAdHAdees = framlayoutAdHAdees;
        this.imgBackArrowHadees = imgBackArrowHadees;
        this.imgPrimiumGraph = imgPrimiumGraph;
        this.tabLayout = tabLayout;
        this.viewPAger = viewPAger;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
