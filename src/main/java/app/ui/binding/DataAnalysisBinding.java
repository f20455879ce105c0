/*
 * Stores the statistics fragment's views as they are handed over: the totals, the streak, the
 * achievement list, and the tab layout with its pager. It only keeps references and returns the
 * root. Linking the tabs to the pager and filling the labels is left to the code that uses it.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** fragment_data_analysis as DataAnalysisFragment binds it: the 12 views it keeps and the root. */
public final class DataAnalysisBinding {
    public final ConstraintLayout root;
    public final CardView cdDetailsAllLansalor;
    public final ConstraintLayout clShowDetails;
    public final CardView cvAchievement;
    public final RecyclerView recycleAchievement;
    public final TextView showDetailsGraph;
    /**
     * The tab strip and the pager are separate references that nothing here links. Unless the
     * caller connects them, tapping a tab will not turn the page.
     */
    public final TabLayout tabLayout;
    /**
     * The binding formats no numbers, so callers set the text of both totals themselves.
     */
    public final TextView totalTimesDigit;
    public final TextView totalcountsDigit;
    public final TextView tvAchievements;
    public final TextView tvDetailsAll;
    public final TextView tvStreak;
    public final ViewPager viewPagerAnalysis;

    /**
     * Six of these parameters are TextViews and they match by position. Swapping two of them
     * compiles and shows a value in the wrong label.
     */
    public DataAnalysisBinding(ConstraintLayout root, CardView cdDetailsAllLansalor, ConstraintLayout clShowDetails,
                               CardView cvAchievement, RecyclerView recycleAchievement, TextView showDetailsGraph,
                               TabLayout tabLayout, TextView totalTimesDigit, TextView totalcountsDigit,
                               TextView tvAchievements, TextView tvDetailsAll, TextView tvStreak, ViewPager viewPagerAnalysis) {
        this.root = root;
        this.cdDetailsAllLansalor = cdDetailsAllLansalor;
        this.clShowDetails = clShowDetails;
        this.cvAchievement = cvAchievement;
        this.recycleAchievement = recycleAchievement;
        this.showDetailsGraph = showDetailsGraph;
        this.tabLayout = tabLayout;
        this.totalTimesDigit = totalTimesDigit;
        this.totalcountsDigit = totalcountsDigit;
        this.tvAchievements = tvAchievements;
        this.tvDetailsAll = tvDetailsAll;
        this.tvStreak = tvStreak;
        this.viewPagerAnalysis = viewPagerAnalysis;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
