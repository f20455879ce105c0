/*
 * Shows daily counts from the activity-scoped stats view model as a bar chart, or shows a no-data
 * panel when the list is empty. onCreateView checks the layout's required views, builds the
 * binding, then observes dailyCounts. Each emission goes to loadChartData, which shows the
 * progress bar and waits half a second on the view's lifecycle scope. It then swaps the chart and
 * the empty panel before hiding the progress bar.
 */
package app.stats

import views.ViewFinder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ConfirmDialogBinding
import app.ui.binding.GraphCountsBinding
import com.elrorex.tasbeehhcounter.common.dataase.AppDatabase
import com.elrorex.tasbeehhcounter.ui.views.CustomBarGraphView
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import viewmodel.GraphTimeViewModel as StatsViewModel
import dao.TasbeehDao as LansalorDao
import zikr.DailyZikrCount

class GraphCountsFragment : Fragment() {

    private lateinit var binding: GraphCountsBinding
    /**
     * activityViewModels shares one instance with the host activity and its other fragments, so
     * data posted there by any of them reaches this chart.
     */
    private val viewModel: StatsViewModel by activityViewModels()
    lateinit var dao: LansalorDao

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_grapgh_fragmenet_counts_new, container, false)

        // Every required view must be present; the last id checked is reported when one is missing
        var missingId = 0
        val found: GraphCountsBinding? = run {
            missingId = R.id.chart1
            val chart1 =
                ViewFinder.findChildViewById(R.id.chart1, view) as CustomBarGraphView? ?: return@run null
            missingId = R.id.clDataNotFound
            val clDataNotFound =
                ViewFinder.findChildViewById(R.id.clDataNotFound, view) as ConstraintLayout? ?: return@run null
            missingId = R.id.imgNodataFound
            if ((ViewFinder.findChildViewById(R.id.imgNodataFound, view) as ImageView?) == null) return@run null
            missingId = R.id.layoutDetail
            val layoutDetail =
                ViewFinder.findChildViewById(R.id.layoutDetail, view) as View? ?: return@run null
            // layoutDetail is an included layout, so it is wrapped in its own ConfirmDialogBinding
            // and stored as a nested binding.
            val layoutDetailBinding = ConfirmDialogBinding.bind(layoutDetail)
            missingId = R.id.progressBar
            val progressBar =
                ViewFinder.findChildViewById(R.id.progressBar, view) as ProgressBar? ?: return@run null

            // The inflated root must be a LinearLayout, or this cast throws before the binding is
            // assigned.
            GraphCountsBinding(view as LinearLayout, chart1, clDataNotFound, layoutDetailBinding, progressBar)
        }
        binding = found ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )

        dao = AppDatabase.SCHEMA_RANGE.getInstance(requireActivity()).weeklyDao()

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed and hands
        // the latest value to a new view, so a re-created chart is filled without a new query.
        viewModel.dailyCounts.observe(viewLifecycleOwner) { data ->

            loadChartData(data)

        }
        return binding.root
    }

    private fun loadChartData(data: ArrayList<DailyZikrCount>) {


        // Both branches follow the same order: progress bar on, a 500 ms pause, then the
        // visibility swap and progress bar off. The pause runs on the view's lifecycle scope, so
        // it is cancelled with the view and no destroyed view is touched.
        if (data.isEmpty()) {
            setLoading(true)
            viewLifecycleOwner.lifecycleScope.launch {

                delay(500)
                binding.clDataNotFound.visibility = View.VISIBLE
                binding.chart1.visibility = View.GONE
                setLoading(false)


            }
        } else {
            setLoading(true)
            viewLifecycleOwner.lifecycleScope.launch {
                delay(500)
                binding.clDataNotFound.visibility = View.GONE
                binding.chart1.visibility = View.VISIBLE
                setLoading(false)

                // One bar per day: date label and its count
                val entries: MutableList<Pair<String, Int>> = ArrayList()
                // Keeps the list's order, so bars appear in the order the view model supplies
                // them; two records, for example, give two (todayDate, count) pairs.
                for (item in data) {
                    entries.add(Pair(item.todayDate, item.count))
                }
                binding.chart1.setData(entries, false)


            }


        }
    }
    /**
     * Only toggles the progress bar; the callers set the visibility of the chart and the empty
     * panel.
     */
    private fun setLoading(isLoading: Boolean) {
        binding.apply {

            progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

}
