/*
 * Adds progressStep to the activity's circular seek bar every half second, 100 times, about 50
 * seconds in all. Cancellation stops it at the next delay.
 */
package app.lansalor.ui2

import com.elrorex.tasbeehhcounter.ui.activities.FulScreenActivity
import kotlinx.coroutines.delay
import me.tankery.lib.circularseekbar.CircularSeekBar

class SeekBarAnimationCoroutine(private val activity: FulScreenActivity) {
    suspend fun animate() {
        var count = 0
        while (count < 100) {
            delay(500)
            val seekBar = activity.binding.seekBar as CircularSeekBar
            seekBar.progress += activity.progressStep
            count++
        }
    }
}
