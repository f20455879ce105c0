/*
 * Builds a fresh chart fragment for each pager position. Only the current page is resumed, and the
 * page count comes from the caller.
 */
package app.stats

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.constants.GraphTimeFragment

/** The statistics screen's Time (0) and Counts (1) pages, one per tab. */
class AnalysisPagerAdapter(fm: FragmentManager, private val totalTabs: Int) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Any position other than 0 gets a counts page, so a totalTabs of 3 would show two counts
     * pages.
     */
    override fun getItem(position: Int): Fragment = if (position == 0) GraphTimeFragment() else GraphCountsFragment()

    override fun getCount() = totalTabs
}
