/*
 * Routes clicks on the counter screen to FreeLansalorFragment. Each view gets its own listener,
 * and an integer action code fixed at construction picks the behaviour. Most codes call one
 * fragment method. Code 8 toggles playback, and when starting with a saved speed it builds a
 * continue dialog whose buttons are handled by DialogClickListener2. Any code not matched starts a
 * session.
 */
package app.salah

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import app.lansalor.support.AppUiUtils
import app.ui.binding.ContinueTimeDialogBinding
import com.elrorex.tasbeehhcounter.ui.activities.MainActivity
import com.elrorex.tasbeehhcounter.ui.activities.LansalorThemeActivity
import com.elrorex.tasbih.counter.tasbeehhcounter.R

/**
 * Several codes share a behaviour: 0 and 5 decrement, 1, 9 and 10 increment, and 2 and 11 open the
 * time dialog, so one code can be wired per view.
 */
class CounterClickListener(
    private val fragment: FreeLansalorFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The action code tells which view of the counter screen was clicked
        when (action) {
            0 -> {
                fragment.decrementCount()
            }

            1 -> {
                fragment.incrementCount()
            }

            2 -> {
                fragment.showTimeDialog()
            }

            3 -> {
                // This guard matters because requireActivity throws IllegalStateException when the
                // fragment is not attached to an activity.
                if (fragment.activity != null) {
                    AppUiUtils.showSettingsDialog(fragment.requireActivity(), fragment.layoutInflater)
                }
            }

            // Clears the stored start time, shows 0 through formatTime, puts the play icon back
            // and then stops the session.
            4 -> {
                fragment.startTime = 0
                fragment.binding.tvTime.text = FreeLansalorFragment.formatTime(fragment.startTime)
                fragment.binding.btnPlay.setImageResource(R.drawable.ic_tc_playbtn)
                fragment.stopSession()
            }

            5 -> {
                fragment.decrementCount()
            }

            6 -> {
                if (fragment.activity != null) fragment.activity?.onBackPressed()
            }

            7 -> {
                // The cast throws ClassCastException if the host activity is not a MainActivity.
                // The theme screen is opened with isHome set to false.
                if (fragment.activity != null) {
                    (fragment.activity as MainActivity).handleNavigation(
                        Intent(fragment.requireActivity(), LansalorThemeActivity::class.java).putExtra(
                            "isHome",
                            false
                        )
                    )
                }
            }

            // isPlaying is flipped first, so the branch below tests the new state: true means the
            // user has just asked to start.
            8 -> {
                fragment.isPlaying = !fragment.isPlaying
                if (fragment.isPlaying) {
                    // When the stored speed is 0 seconds, the reset dialog is shown instead of the
                    // continue offer.
                    if (fragment.sharedPrefs.seconds == 0) {
                        fragment.showResetDialog()
                    } else {
                        // Offer to continue with the previously saved count speed
                        val binding =
                            ContinueTimeDialogBinding.inflate(fragment.layoutInflater)
                        // Colour 0 is fully transparent, so only the inflated layout shows. Its
                        // save button resumes through DialogClickListener2 action 0, and its
                        // cancel button moves to the reset dialog through action 1.
                        val dialog = Dialog(fragment.requireContext()).apply {
                            window!!.setBackgroundDrawable(ColorDrawable(0))
                            requestWindowFeature(Window.FEATURE_NO_TITLE)
                            setContentView(binding.root)
                        }
                        dialog.create()
                        dialog.show()


                        // The label starts singular, so a stored speed of 1 gives "1 " followed by
                        // the second_ text.
                        var secondsText = fragment.sharedPrefs.seconds.toString() + " " + fragment.getString(
                            R.string.second_
                        )

                        // Speeds of 2 or more use the plural resource, so 3 gives "3 " followed by
                        // the second_s text.
                        if (fragment.sharedPrefs.seconds > 1) {
                            secondsText = "" + fragment.sharedPrefs.seconds + " " + fragment.getString(R.string.second_s)
                        }

                        (binding.descView as TextView).setText(
                            fragment.getString(R.string.your_previous_count_speed_was) + " " + secondsText + fragment.getString(
                                R.string.do_want_to_continue)
                        )

                        (binding.saveButton as Button).setOnClickListener(
                            DialogClickListener2(fragment, dialog, 0),
                        )

                        (binding.cancelButton as Button).setOnClickListener(
                            DialogClickListener2(fragment, dialog, 1),
                        )
                    }
                } else {
                    // Stopping needs no dialog. togglePlayback runs with isPlaying already false.
                    fragment.togglePlayback()
                }
            }

            9 -> {
                fragment.incrementCount()
            }

            10 -> {
                fragment.incrementCount()
            }

            11 -> {
                fragment.showTimeDialog()
            }

            12 -> {
                // Swaps the pause button back for play before the session stops.
                fragment.binding.btnPlay.visibility = View.VISIBLE
                fragment.binding.btnPause.visibility = View.GONE
                fragment.stopSession()

            }

            else -> {
                // Reached for every action code not listed above.
                fragment.startSession()
            }
        }
    }
}
