package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.elrorex.tasbeehhcounter.common.dataase.AppDatabase
import zikr.DailyZikrCount

/**
 * The daily rows the chart tabs draw, shared by the tabs of one screen (the statistics tab calls
 * it StatsViewModel): every stored day, or the days of the range picked on the detail screen. They
 * are read again each time a tab starts watching, so new counts show.
 */
class GraphTimeViewModel(application: Application) : AndroidViewModel(application) {
    private val dao = AppDatabase.getInstance(application).weeklyDao()

    /** The picked first and last day (yyyy-MM-dd), or null for all days. */
    var range: Pair<String, String>? = null
        set(value) {
            field = value
            dailyCounts.value = load()
        }

    val dailyCounts: MutableLiveData<ArrayList<DailyZikrCount>> = object : MutableLiveData<ArrayList<DailyZikrCount>>() {
        override fun onActive() {
            value = load()
        }
    }

    private fun load() = ArrayList(range?.let { dao.getBetween(it.first, it.second) } ?: dao.getAllDailyCounts())
}
