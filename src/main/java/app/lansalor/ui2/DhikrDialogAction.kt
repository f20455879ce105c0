/*
 * Callback taking an id, with kind choosing what it does. Kind 0 inflates a delete-confirmation
 * layout and checks that its two buttons and two text views exist. It then shows the layout in a
 * borderless, untitled dialog and wires No and Yes listeners that receive the dialog; Yes also
 * gets the id. Any other kind opens MainActivity, then asks AdManager to show an ad with an empty
 * completion callback.
 */
package app.lansalor.ui2

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ads.interstitial.AdManager
import app.lansalor.ui.OptionClickListener
import com.elrorex.tasbeehhcounter.ui.activities.DhikarACtivity
import com.elrorex.tasbeehhcounter.ui.activities.MainActivity
import com.elrorex.tasbih.counter.tasbeehhcounter.R

class DhikrDialogAction(private val activity: DhikarACtivity, private val kind: Int) : (Int) -> Unit {
    override fun invoke(id: Int) {
        when (kind) {
            0 -> {
                val view = activity.layoutInflater.inflate(R.layout.delete_dialogue_layout, null, false)
                // Each lookup throws with the resource name if the layout lacks that view, so a
                // layout change fails here and not later inside a listener.
                val butnNo = view.findViewById<Button>(R.id.butnNo)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.butnNo))
                val butnYess = view.findViewById<Button>(R.id.butnYess)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.butnYess))
                view.findViewById<TextView>(R.id.tvDele)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvDele))
                view.findViewById<TextView>(R.id.tvSure)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvSure))
                val containerView = view as ConstraintLayout
                
                val dialog = Dialog(activity).apply {
                    // The transparent background lets only the inflated layout's own drawing show,
                    // and dropping the title keeps a title bar from taking space.
                    window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    setContentView(containerView)
                    create()
                    show()
                }
                butnNo.setOnClickListener(DeleteZikarClickListener(0, dialog, activity))
                butnYess.setOnClickListener(OptionClickListener(id, dialog, activity))
            }
            else -> {
                activity.startActivity(Intent(activity, MainActivity::class.java))
                AdManager.showAd(activity) {}
            }
        }
    }
}
