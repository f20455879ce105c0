/*
 * Shows a bar chart of daily zikr totals from a view model shared with the host activity, or a
 * no-data panel when the list is empty. onCreateView inflates the layout, checks each required
 * child view in turn, builds the binding and then observes the view model's dailyCounts for as
 * long as the view exists. Each emission launches a coroutine that waits 500 ms and then calls
 * loadChartCoroutine or showLoadingCoroutine. Those functions read binding and call
 * setContentVisible on this fragment, so binding must be assigned before any emission is handled.
 */
package app.constants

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
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.elrorex.tasbeehhcounter.common.dataase.AppDatabase
import com.elrorex.tasbeehhcounter.ui.views.CustomBarGraphView
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import app.ui.binding.GraphCountsBinding as GraphTimeBinding
import app.ui.binding.ConfirmDialogBinding as LayoutDetailBinding
import dao.TasbeehDao
import zikr.DailyZikrCount
import kotlinx.coroutines.launch
import viewmodel.GraphTimeViewModel

class GraphTimeFragment: Fragment() {

    /**
     * Assigned only after every view lookup in onCreateView succeeds; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: GraphTimeBinding
    lateinit var dao: TasbeehDao

    /**
     * activityViewModels returns the instance scoped to the host activity, so other fragments in
     * that activity see the same dailyCounts.
     */
    val viewModel: GraphTimeViewModel by activityViewModels()

    /**
     * Controls only the progress bar: true makes it visible, false sets it to GONE so it takes no
     * layout space.
     */
    fun setContentVisible(visible: Boolean) {
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_graph_time_new, container, false)

        // Look up the required child views; the first one missing is reported by its resource name
        var missingId = R.id.chart1
        val chart1 = ViewFinder.findChildViewById(R.id.chart1, view) as CustomBarGraphView?
        if (chart1 != null) {
            missingId = R.id.clDataNotFound
            val clDataNotFound = ViewFinder.findChildViewById(R.id.clDataNotFound, view) as ConstraintLayout?
            if (clDataNotFound != null) {
                // missingId is updated before each lookup, so the exception below names the view
                // that was actually absent; the image view is only checked for presence and is not
                // kept.
                missingId = R.id.imgNodataFound
                if ((ViewFinder.findChildViewById(R.id.imgNodataFound, view) as ImageView?) != null) {
                    missingId = R.id.layoutDetail
                    val layoutDetail = ViewFinder.findChildViewById(R.id.layoutDetail, view) as View?
                    if (layoutDetail != null) {
                        val detailBinding = LayoutDetailBinding.bind(layoutDetail)
                        missingId = R.id.progressBar
                        val progressBar = ViewFinder.findChildViewById(R.id.progressBar, view) as ProgressBar?
                        if (progressBar != null) {
                            // The root is cast to LinearLayout, so a layout whose root is another
                            // type fails here with ClassCastException.
                            binding = GraphTimeBinding(view as LinearLayout, chart1, clDataNotFound, detailBinding, progressBar, 1)
                            dao = AppDatabase.getInstance(requireActivity()).weeklyDao()


                            val dailyCountsLiveData = viewModel.dailyCounts
                            // An empty list shows the no-data panel; any non-empty list is drawn
                            // as a chart.
                            val observer = Observer<List<DailyZikrCount>> { items: List<DailyZikrCount> ->

                                if (items.isEmpty()) {
                                    // The coroutine runs in the fragment's lifecycleScope, so a
                                    // pending delayed update is cancelled when the fragment itself
                                    // is destroyed.
                                    lifecycleScope.launch {
                                        showLoadingCoroutine(this@GraphTimeFragment)
                                    }
                                } else {

                                    lifecycleScope.launch {
                                        loadChartCoroutine(this@GraphTimeFragment,items)
                                    }
                                }
                            }
                            // Observing with viewLifecycleOwner removes the observer when the view
                            // is destroyed, so a recreated view does not keep a second observer.
                            dailyCountsLiveData.observe(viewLifecycleOwner,observer)

                            return view
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored id into its
        // package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
