/*
 * Routes a tap on a home screen entry to its destination, chosen by the index fixed when the
 * listener is built. Indices 0, 1, 2, 4 and 5, and any other value, swap in a fragment through the
 * host MainActivity's showFragment and then call navigate with null. Indices 3, 6 and 7 instead
 * pass navigate an Intent for a separate activity. Every branch first checks that the owning
 * SalahFragment still has an activity, then casts it to MainActivity, so a host of any other type
 * would throw a ClassCastException.
 */
package app.salah

import android.content.Intent
import android.view.View
import app.stats.DataAnalysisFragment
import com.elrorex.tasbeehhcounter.analysis.ui.activitess.ProfileActivity
import com.elrorex.tasbeehhcounter.ui.activities.HadeesActivity
import com.elrorex.tasbeehhcounter.ui.activities.LansalorThemeActivity
import com.elrorex.tasbeehhcounter.ui.activities.MainActivity
import com.elrorex.tasbih.counter.tasbeehhcounter.R

/**
 * Each clickable entry gets its own instance; index is a val, so every click on that view takes
 * the same branch.
 */
class HomeClickListener(val owner:SalahFragment,val index:Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            // The fragment branches call navigate with null after showFragment, while the activity
            // branches hand navigate an Intent instead.
            0 -> {
                val frag = SalahFragment.INITIAL_STATE
                // A null activity means the fragment is detached, and the tap is then ignored
                // rather than casting null.
                if (owner.activity != null) {
                    (owner.activity as MainActivity).showFragment(
                        RamadanCalendarFragment(),
                        "ramadan_fragment"
                    )
                    (owner.activity as MainActivity).navigate(null)
                }
            }

            1 -> {
                val frag = SalahFragment.INITIAL_STATE
                if (owner.activity != null) {
                    (owner.activity as MainActivity).showFragment(
                        SalahFragment2(),
                        "salah_fragment"
                    )
                    (owner.activity as MainActivity).navigate(null)
                }
            }

            // Only this branch updates the menu highlighting; the other branches leave the menu
            // items as they are.
            2 -> {
                val frag = SalahFragment.INITIAL_STATE
                // Inside, resetMenuItems runs before selectMenuItem, so the lansalor entry is marked after
                // the reset. Swapping them would let the reset follow the selection.
                if (owner.activity != null) {
                    (owner.activity as MainActivity).resetMenuItems()
                    (owner.activity as MainActivity).selectMenuItem(
                        R.id.menuLansalor,
                        R.id.iconLansalor,
                        R.id.textLansalor
                    )
                    (owner.activity as MainActivity).showFragment(
                        CounterFragment(),
                        "lansalor"
                    )
                    (owner.activity as MainActivity).navigate(null)
                }
            }

            3 -> {
                val frag = SalahFragment.INITIAL_STATE
                // requireContext would throw on a detached fragment, but the activity check above
                // has already passed here.
                if (owner.activity != null) {
                    (owner.activity as MainActivity).navigate(
                        Intent(
                            owner.requireContext(),
                            HadeesActivity::class.java
                        )
                    )
                }
            }

            4 -> {
                val frag = SalahFragment.INITIAL_STATE
                if (owner.activity != null) {
                    (owner.activity as MainActivity).showFragment(
                        DataAnalysisFragment(),
                        "analysis_fragment"
                    )
                    (owner.activity as MainActivity).navigate(null)
                }
            }

            5 -> {
                val frag = SalahFragment.INITIAL_STATE
                if (owner.activity != null) {
                    (owner.activity as MainActivity).showFragment(
                        FreeLansalorFragment(),
                        "analysis_fragment"
                    )
                    (owner.activity as MainActivity).navigate(null)
                }
            }

            // The profile and theme screens use the activity itself as the Intent's context.
            6 -> {
                val frag = SalahFragment.INITIAL_STATE
                if (owner.activity != null) {
                    (owner.activity as MainActivity).navigate(
                        Intent(owner.activity, ProfileActivity::class.java)
                    )
                }
            }

            7-> {
                val frag = SalahFragment.INITIAL_STATE
                if (owner.activity != null) {
                    (owner.activity as MainActivity).navigate(
                        Intent(owner.activity, LansalorThemeActivity::class.java)
                    )
                }
            }

            else -> {
                // Any index outside 0 to 7, for example -1 or 8, lands here and behaves exactly
                // like index 4.
                val frag = SalahFragment.INITIAL_STATE
                if (owner.activity != null) {
                    (owner.activity as MainActivity).showFragment(
                        DataAnalysisFragment(),
                        "analysis_fragment"
                    )
                    (owner.activity as MainActivity).navigate(null)
                }
            }
        }
    }
}
