/*
 * Holds the views of three layouts that share one root ConstraintLayout and reuse the same
 * View-typed fields for different widgets. Each constructor stamps a type that tells callers what
 * the generic fields hold. Type 0 holds tabs and a pager, type 1 a list and two texts, and type 2
 * a bar graph, a progress bar and a seek bar. getRoot returns the root for all three.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrorex.tasbeehhcounter.ui.views.CustomBarGraphView;
import com.google.android.material.tabs.TabLayout;

public final class GraphTabsBinding {
    /**
     * Set to 0, 1 or 2 by the constructor, and the field meanings depend on it. For example, in
     * type 2 layoutContainer is the bar graph and contentFrame is the ProgressBar.
     */
    public final int type;
    public final ConstraintLayout root;
    public final View imageView;
    public FrameLayout tabsFrame;
    public final View contentFrame;
    public final View layoutContainer;
    public final View tabs;
    public final View viewPager;
    public View extra;

    /**
     * tabsFrame is assigned only here, so it stays null for types 1 and 2.
     */
    public GraphTabsBinding(
            ConstraintLayout rootView,
            FrameLayout tabsFrame,
            FrameLayout contentFrame,
            ImageView extraImage,
            ImageView imageView,
            ConstraintLayout layoutContainer,
            TabLayout tabs,
            ViewPager viewPager
    ) {
        this.type = 0;
        this.root = rootView;
        this.tabsFrame = tabsFrame;
        this.contentFrame = contentFrame;
        this.imageView = imageView;
        this.layoutContainer = layoutContainer;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    /**
     * The RecyclerView lands in contentFrame, the day text in tabs and the message text in
     * viewPager.
     */
    public GraphTabsBinding(
            ConstraintLayout rootView,
            ImageView streakImage,
            ImageView optionalImage,
            LinearLayout graphContainer,
            RecyclerView recyclerView,
            TextView dayText,
            TextView messageText
    ) {
        this.type = 1;
        this.root = rootView;
        this.imageView = optionalImage;
        this.layoutContainer = graphContainer;
        this.contentFrame = recyclerView;
        this.tabs = dayText;
        this.viewPager = messageText;
    }

    /**
     * The second seek bar is kept in imageView, and the two texts go into tabs and viewPager.
     */
    public GraphTabsBinding(
            ConstraintLayout rootView,
            CustomBarGraphView graphView,
            ProgressBar progressBar,
            SeekBar seekBar1,
            SeekBar seekBar2,
            TextView text1,
            TextView text2
    ) {
        this.type = 2;
        this.root = rootView;
        this.layoutContainer = graphView;
        this.contentFrame = progressBar;
        this.imageView = seekBar2;
        this.tabs = text1;
        this.viewPager = text2;
    }

    /**
     * Gives the same root field for every type.
     */
    public View getRoot() {
        int type = this.type;
        return root;
    }
}
