/*
 * Waits 500 ms, then hides the no-data panel and the progress bar, shows the chart and passes it
 * one (todayDate, totalTime as Int) pair per DailyZikrCount, in list order.
 */
package app.constants

import android.view.View
import zikr.DailyZikrCount
import kotlinx.coroutines.delay

suspend fun loadChartCoroutine(fragment:GraphTimeFragment,items: List<DailyZikrCount>)
{
    delay(500)

    fragment.binding.clDataNotFound.visibility = View.GONE
    fragment.binding.chart1.visibility = View.VISIBLE
    fragment.setContentVisible(false)

    val entries = mutableListOf<Pair<String?, Int>>()
    for(zikrCount:DailyZikrCount in items)
    {
        entries.add(Pair(zikrCount.todayDate,zikrCount.totalTime.toInt()))
    }

    fragment.binding.chart1.setData(entries,true)
}
