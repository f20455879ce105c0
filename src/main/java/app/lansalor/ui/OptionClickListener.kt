package app.lansalor.ui

import android.app.Dialog
import android.view.View
import ads.interstitial.AdManager
import com.elrorex.tasbeehhcounter.ui.activities.DhikarACtivity

/**
 * Four actions are chosen by mode. owner and extra are cast per mode, so the constructor arguments
 * must match it.
 */
class OptionClickListener : View.OnClickListener {

    val mode: Int
    val owner: Any
    val position: Int
    val extra: Any

    /**
     * Mode 3: deletes the dhikr at [position] of [activity] and closes [dialog].
     */
    constructor(position: Int, dialog: Dialog, activity: DhikarACtivity) {
        this.mode = 3
        this.owner = activity
        this.position = position
        this.extra = dialog
    }

    /**
     * Modes 0, 1 and 2: owner + position + extra object.
     */
    constructor(owner: Any, position: Int, extra: Any, mode: Int) {
        this.mode = mode
        this.owner = owner
        this.position = position
        this.extra = extra
    }

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // needs PremiumActivity, LansalorAdapter: lines parked in unbuilt/app/lansalor/ui/OptionClickListener.kt
            }

            // ---------- Salah notification toggle ----------
            1 -> {
                // needs SalahTimeAdapter: lines parked in unbuilt/app/lansalor/ui/OptionClickListener.kt
            }

            2 -> {
                // needs PremiumActivity, ThemeAdapter2: lines parked in unbuilt/app/lansalor/ui/OptionClickListener.kt
            }

            else -> {
                val activity = owner as DhikarACtivity
                val dialog = extra as Dialog

                // A stale or out-of-range position does nothing and leaves the dialog open.
                if (position >= 0 && position < activity.dhikrList.size) {
                    val removed = activity.dhikrList[position]
                    // The entry is removed from the in-memory list and the search's copy before the database
                    // delete.
                    activity.dhikrList.removeAt(position)
                    activity.zikarAdapter.allZikars.remove(removed)

                    // Deletes the entry inside a database transaction
                    val dao = activity.lansalorDao
                    dao.delete(removed)

                    dialog.dismiss()
                    // Uses the original position so only that row is animated out.
                    activity.zikarAdapter.notifyItemRemoved(position)

                    // An ad is shown after every deletion.
                    AdManager.showAd(activity) {}
                }
            }
        }
    }
}
