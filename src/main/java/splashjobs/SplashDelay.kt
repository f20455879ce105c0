/*
 * Reveals the native splash's skip button after a remotely set wait, run in the activity's
 * lifecycle scope so the wait is cancelled with the activity.
 */
package splashjobs

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.remoteconfig.NativeExitButtonDelayKey
import app.remoteconfig.VslConfigRegistry
import com.elrino.firstopen.vsltemplate4.splash.VslNativeSplashFullScrActivity
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Skip shows on the native splash after the remote delay, in seconds. */
fun launchSplashDelay(activity: VslNativeSplashFullScrActivity) {
    activity.lifecycleScope.launch {
        val key = NativeExitButtonDelayKey.instance
        // Seconds times 1000, since delay takes milliseconds: a stored 3 waits 3000 ms.
        delay(VslConfigRegistry.vslConfig.preferences.getLong(key.key, key.defaultValue as Long) * 1000)
        activity.findViewById<View>(R.id.txtSkipAd).visibility = View.VISIBLE
    }
}
