/*
 * Waits 500 ms, then shows the no-data panel and hides both the chart and the progress bar.
 */
package app.constants

import android.view.View
import kotlinx.coroutines.delay

suspend fun showLoadingCoroutine(fragment:GraphTimeFragment)
{
    delay(500)
    fragment.binding.clDataNotFound.visibility = View.VISIBLE
    fragment.binding.chart1.visibility = View.GONE
    fragment.setContentVisible(false)
}
