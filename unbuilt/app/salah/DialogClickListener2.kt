/*
 * Handles button clicks in the counter's dialogs, with the action code chosen at construction.
 * Every branch dismisses the dialog and, while the fragment is attached, calls
 * MainActivity.handleNavigation(null). The branches differ only in what they do to the fragment
 * first.
 */
package app.salah

import android.app.Dialog
import android.view.View
import com.elrorex.tasbeehhcounter.ui.activities.MainActivity
import com.elrorex.tasbih.counter.tasbeehhcounter.R

class DialogClickListener2(
    private val dialog: Dialog,
    private val fragment: FreeLansalorFragment,
    private val action: Int
) : View.OnClickListener {

    /**
     * Takes the fragment first, as CounterClickListener passes it, and only reorders the arguments
     * for the primary constructor.
     */
    constructor(fragment: FreeLansalorFragment, dialog: Dialog, action: Int) : this(dialog, fragment, action)

    override fun onClick(view: View) {
        when (action) {
            // Sets isPlaying to true before togglePlayback, the state that CounterClickListener
            // action 8 leaves when the user starts playing.
            0 -> {
                fragment.isPlaying = true
                fragment.togglePlayback()
                dialog.dismiss()
                if (fragment.activity != null) (fragment.activity as MainActivity).handleNavigation(null)
            }

            // Declining the saved speed opens the reset dialog before this one closes.
            1 -> {
                fragment.showResetDialog()
                dialog.dismiss()
                if (fragment.activity != null) (fragment.activity as MainActivity).handleNavigation(null)
            }

            // Code 2, and any code that is not matched, only close the dialog.
            2 -> {
                dialog.dismiss()
                if (fragment.activity != null) (fragment.activity as MainActivity).handleNavigation(null)
            }

            // Full reset: the zikr and cycle counts and the start time go to zero. Both count
            // labels, the seek bar and the time label are refreshed to match, and the session is
            // stopped.
            3 -> {
                fragment.zikrCount = 0
                fragment.cycleCount = 0
                fragment.startTime = 0

                fragment.binding.tvCount.text = "${fragment.zikrCount}"
                fragment.binding.tvCountDisplay.text = "${fragment.zikrCount}"
                fragment.binding.seekBar.progress = fragment.cycleCount.toFloat()
                fragment.startTime = 0
                fragment.binding.tvTime.text = FreeLansalorFragment.formatTime(fragment.startTime)
                fragment.binding.btnPlay.setImageResource(R.drawable.ic_tc_playbtn)
                fragment.stopSession()

                dialog.dismiss()
                if (fragment.activity != null) (fragment.activity as MainActivity).handleNavigation(null)
            }

            else -> {
                dialog.dismiss()
                if (fragment.activity != null) (fragment.activity as MainActivity).handleNavigation(null)
            }
        }
    }
}
