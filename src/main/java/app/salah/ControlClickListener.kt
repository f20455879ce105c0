/*
 * One click listener class serves many controls on the counter screen, and the integer id given at
 * construction picks the action a click runs, so each view needs its own instance. Most branches
 * forward to CounterFragment methods for counting, the timer, the confirm dialog and dark mode.
 * Others start activities, either directly or through the host MainActivity. A few edit the
 * fragment's views and shared preferences in place. Ids outside 0–18 fall back to the same
 * increment and fade as id 0.
 */
package app.salah

import android.content.Intent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.edit
import app.lansalor.support.AppUiUtils
import com.elrorex.tasbeehhcounter.ui.activities.DhikarACtivity
import com.elrorex.tasbeehhcounter.ui.activities.FulScreenActivity
import com.elrorex.tasbeehhcounter.ui.activities.LansalorThemeActivity
import com.elrorex.tasbeehhcounter.ui.activities.MainActivity
import com.elrorex.tasbeehhcounter.ui.activities.PremiumActivity
import com.elrorex.tasbih.counter.tasbeehhcounter.R

/**
 * id never changes after construction, and branches that call requireActivity throw if a click
 * arrives while the fragment is detached.
 */
class ControlClickListener(
    private val fragment: CounterFragment,
    private val id: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (id) {
            0 -> {
                fragment.incrementCount()
                // The fade_in animation is loaded again on every click and runs on the clicked
                // view as feedback for the increment.
                v.startAnimation(AnimationUtils.loadAnimation(fragment.requireActivity(), R.anim.fade_in))
            }

            1 -> {
                // Starting an activity from a fragment needs it attached, so a detached fragment
                // skips the launch instead of throwing.
                if (fragment.activity != null) {
                    val intent = Intent(fragment.activity, PremiumActivity::class.java)
                    fragment.startActivity(intent)
                }
            }

            2 -> {
                if (fragment.activity != null) {
                    fragment.activity?.onBackPressed()
                }
            }

            3 -> {
                fragment.showConfirmDialog()
            }

            4 -> {
                fragment.decrementCount()
            }

            5 -> {
                fragment.togglePlay()
            }

            6 -> {
                fragment.togglePlay()
            }

            7 -> {
                fragment.decrementCount()
            }

            8 -> {
                // The cast below requires the host activity to be a MainActivity, otherwise it
                // throws ClassCastException.
                val myIntent = Intent(fragment.requireActivity(), DhikarACtivity::class.java)
                if (fragment.activity != null) {
                    (fragment.activity as MainActivity).n(myIntent)
                }
            }

            9 -> {
                // Swaps the stop icon for the play icon before stopping, and elapsedMillis is left
                // as it is, unlike id 10.
                fragment.binding.imgPlayCounterStop.visibility = View.GONE
                fragment.binding.imgPlayCounter.visibility = View.VISIBLE
                fragment.stopTimer()
            }

            10 -> {
                // Clearing elapsedMillis and showing formatTime(0L) before stopping keeps the
                // stored and displayed times both at zero. This branch changes the play image's
                // drawable rather than toggling visibility as id 9 does.
                fragment.elapsedMillis = 0L
                fragment.binding.tvTimeCounter.text = fragment.formatTime(0L)
                fragment.binding.imgPlayCounter.setImageResource(R.drawable.ic_tc_playbtn)
                fragment.stopTimer()
            }

            11 -> {
                fragment.startTimer()
            }

            12 -> {
                if (fragment.activity != null) {
                    (fragment.activity as MainActivity).n(Intent(fragment.requireActivity(), DhikarACtivity::class.java))
                }
            }

            13 -> {
                // clMainLightOn is looked up in the host activity's layout, not in the fragment
                // binding, so that layout must contain this id.
                fragment.requireActivity().findViewById<View>(R.id.clMainLightOn).visibility = View.VISIBLE
                fragment.binding.imgLightOn.visibility = View.GONE
                fragment.binding.imgLight0ff.visibility = View.VISIBLE
                fragment.binding.clDarkTheme.visibility = View.VISIBLE
                fragment.binding.txtCount.setBackgroundResource(2131231247)
                if (fragment.activity != null) {
                    (fragment.activity as MainActivity).n(null)
                }
            }

            14 -> {
                fragment.applyDarkMode()
                if (fragment.activity != null) {
                    (fragment.activity as MainActivity).n(null)
                }
            }

            15 -> {
                if (fragment.activity != null) {
                    // The dialog is built from the host activity and the fragment's own inflater.
                    AppUiUtils.showSettingsDialog(fragment.requireActivity(), fragment.layoutInflater)
                }
            }

            16 -> {
                if (fragment.activity != null) {
                    (fragment.activity as MainActivity).n(Intent(fragment.requireActivity(), FulScreenActivity::class.java))
                }
            }

            17 -> {
                // Two separate edit blocks: the first clears round_selected and the second stores
                // lapsVAlue = 2, and by default each applies asynchronously.
                fragment.sharedPrefs.prefs.edit {
                    putBoolean("round_selected", false)
                }
                val sharedPrefs = fragment.sharedPrefs
                fragment.requireContext()
                sharedPrefs.prefs.edit {
                    putInt("lapsVAlue", 2)
                }
                // The isHome extra set to true goes to LansalorThemeActivity with the launch.
                if (fragment.activity != null) {
                    (fragment.activity as MainActivity).n(Intent(fragment.requireActivity(), LansalorThemeActivity::class.java).putExtra("isHome", true))
                }
            }

            18 -> {
                fragment.showConfirmDialog()
            }

            else -> {
                // Any id not matched above acts like id 0.
                fragment.incrementCount()
                v.startAnimation(AnimationUtils.loadAnimation(fragment.requireActivity(), R.anim.fade_in))
            }
        }
    }
}
