/*
 * Charts the daily recorded time for the last seven days. onCreateView checks the layout's views,
 * builds the binding and fetches the DAO from the AppDatabase instance. refreshChart then reads
 * every stored row, merges the rows with the seven-day window through AppUiUtils.mergeDayRecords,
 * and hands one ChartEntry per day to the bar graph. The chart is refreshed on both resume and
 * pause, and an empty merge shows the no-data dialog instead.
 */
package app.salah;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.elrorex.tasbeehhcounter.common.dataase.AppDatabase;
import com.elrorex.tasbeehhcounter.ui.views.CustomBarGraphView;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import app.ui.binding.FragmentTotalTimeBinding;
import app.lansalor.support.AppUiUtils;
import chart.ChartEntry;
import zikr.DailyZikrCount;
import views.ViewFinder;
import db.AppDatabaseCompanion;
import dao.TasbeehDao;
import checks.Assertions;

import java.util.ArrayList;

/**
 * Shows the last seven days of recorded time as a bar chart. binding and lansalorDao are both set
 * in onCreateView, and refreshChart relies on both.
 */
public final class TotalTimeFragment extends Fragment {
    public FragmentTotalTimeBinding binding;
    public TasbeehDao lansalorDao;

    /**
     * Reads all rows on the calling thread, which is the main thread when called from the
     * lifecycle callbacks. Each element of the merged list must be a DailyZikrCount for the loop's
     * cast to hold.
     */
    public final void refreshChart() {
        ArrayList filteredLansalorDateList = AppUiUtils.mergeDayRecords(lansalorDao.getAll(), AppUiUtils.lastSevenDays());

        // Because refreshChart runs in both onResume and onPause, an empty week shows the no-data
        // dialog in both callbacks, and the chart keeps whatever data it had before.
        if (filteredLansalorDateList.isEmpty()) {
            Context requireContext = requireContext();
            Assertions.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            AppUiUtils.showNoDataDialog(requireContext);
        } else {
            ArrayList<ChartEntry> chartEntries = new ArrayList<>();
            for (DailyZikrCount weeklyLansalor : (ArrayList<DailyZikrCount>) filteredLansalorDateList) {
                // Each day becomes one entry keyed by its todayDate, with totalTime cast to int.
                chartEntries.add(new ChartEntry(weeklyLansalor.todayDate, Integer.valueOf((int) weeklyLansalor.totalTime)));
            }

            ((CustomBarGraphView) binding.chart1).setData(chartEntries, true);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Assertions.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_total_time, viewGroup, false);
        // i2 tracks the view being checked, so the exception at the end names the first one that
        // is missing.
        int i2 = R.id.chart1;
        CustomBarGraphView customBarGraphView = (CustomBarGraphView) ViewFinder.findChildViewById(R.id.chart1, inflate);
        if (customBarGraphView != null) {
            i2 = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(R.id.progressBar, inflate);
            if (progressBar != null) {
                i2 = R.id.seekBar2;
                SeekBar seekBar = (SeekBar) ViewFinder.findChildViewById(R.id.seekBar2, inflate);
                if (seekBar != null) {
                    i2 = R.id.seekBarX;
                    SeekBar seekBar2 = (SeekBar) ViewFinder.findChildViewById(R.id.seekBarX, inflate);
                    if (seekBar2 != null) {
                        i2 = R.id.tvXMax;
                        // tvXMax and tvYMax are only checked for presence and are not kept in the
                        // binding.
                        if (((TextView) ViewFinder.findChildViewById(R.id.tvXMax, inflate)) != null) {
                            i2 = R.id.tvYMax;
                            if (((TextView) ViewFinder.findChildViewById(R.id.tvYMax, inflate)) != null) {
                                this.binding = new FragmentTotalTimeBinding((ConstraintLayout) inflate, customBarGraphView, progressBar, seekBar, seekBar2, 0);

                                AppDatabaseCompanion companion = AppDatabase.SCHEMA_RANGE;
                                Context requireContext = requireContext();
                                Assertions.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                                // The DAO is weeklyDao of the database instance that
                                // AppDatabase.SCHEMA_RANGE returns for this context.
                                TasbeehDao lansalorDao1 = companion.getInstance(requireContext).weeklyDao();

                                Assertions.checkNotNullParameter(lansalorDao1, "<set-?>");
                                this.lansalorDao = lansalorDao1;

                                FragmentTotalTimeBinding viewDataBinding = this.binding;
                                if (viewDataBinding != null) {
                                    ConstraintLayout root = viewDataBinding.root;
                                    Assertions.checkNotNullExpressionValue(root, "getRoot(...)");
                                    return root;
                                }
                                Assertions.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }


    @Override
    public final void onPause() {
        super.onPause();
        // Refreshing on pause as well means records added while the screen was visible are read
        // again.
        refreshChart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshChart();
    }
}
