/*
 * Makes delayedView visible one second after show is called, unless the coroutine is cancelled
 * first.
 */
package app.lansalor.ui2

import android.view.View
import app.ui.binding.LayoutBinding
import kotlinx.coroutines.delay

class DelayedShowCoroutine(private val binding: LayoutBinding) {
    suspend fun show() {
        delay(1000)
        binding.delayedView.visibility = View.VISIBLE
    }
}
