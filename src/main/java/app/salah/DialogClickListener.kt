/*
 * Handles clicks on buttons inside dialogs over the counter screen, with id choosing the action.
 * Each branch dismisses the dialog, and if the fragment is still attached it calls n(null) on the
 * host MainActivity. Some branches also reset the counter, mark the timer as running or open the
 * reset dialog.
 */
package app.salah

import android.app.Dialog
import android.view.View
import android.view.animation.AnimationUtils
import com.elrorex.tasbeehhcounter.ui.activities.MainActivity
import com.elrorex.tasbih.counter.tasbeehhcounter.R

class DialogClickListener(
    private val fragment: CounterFragment,
    private val dialog: Dialog,
    private val id: Int
) : View.OnClickListener {

    /**
     * Takes the same values in dialog-first order and passes them on unchanged, so both argument
     * orders build the same listener.
     */
    constructor(dialog: Dialog, fragment: CounterFragment, id: Int) : this(fragment, dialog, id)

    override fun onClick(v: View) {
        when (id) {
            0 -> {
                dialog.dismiss()
                if (fragment.activity != null) {
                    (fragment.activity as MainActivity).n(null)
                }
            }

            1 -> {
                dialog.dismiss()
                fragment.resetCounter()
                if (fragment.activity != null) {
                    (fragment.activity as MainActivity).n(null)
                }
            }

            2 -> {
                dialog.dismiss()
                if (fragment.activity != null) {
                    (fragment.activity as MainActivity).n(null)
                }
            }

            3 -> {
                dialog.dismiss()
                if (fragment.activity != null) {
                    (fragment.activity as MainActivity).n(null)
                }
            }

            4 -> {
                // Unlike id 1, this resets and starts the fade on the clicked view before
                // dismissing.
                fragment.resetCounter()
                v.startAnimation(AnimationUtils.loadAnimation(fragment.requireActivity(), R.anim.fade_in))
                dialog.dismiss()
                if (fragment.activity != null) {
                    (fragment.activity as MainActivity).n(null)
                }
            }

            5 -> {
                dialog.dismiss()
                // Sets the running flag directly and then refreshes the play/pause icons from it,
                // without calling startTimer.
                fragment.running = true
                fragment.updatePlayPauseUi()
                if (fragment.activity != null) {
                    (fragment.activity as MainActivity).n(null)
                }
            }

            else -> {
                // Any other id opens the reset dialog before closing this one.
                fragment.showResetDialog()
                dialog.dismiss()
                if (fragment.activity != null) {
                    (fragment.activity as MainActivity).n(null)
                }
            }
        }
    }
}
