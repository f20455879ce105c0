package ads.tracker

import app.interstitial.DismissListener
import java.util.concurrent.CopyOnWriteArrayList

/** The AdMob interstitials being shown, each until it is dismissed. */
object DismissTracker {
    @JvmField
    val listeners = CopyOnWriteArrayList<DismissListener>()
}
