/*
 * Builds a bar chart of the last seven days of stored zikr time. onCreateView inflates the layout,
 * requires seven child views and opens the TasbeehDao from AppDatabase. It then merges every
 * stored record with AppUiUtils.lastSevenDays. With nothing merged it shows a no-data dialog;
 * otherwise it feeds one chart entry per merged record to the CustomBarGraphView. All of this runs
 * inside onCreateView, on the thread that calls it.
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
import dao.TasbeehDao;
import database.AppDatabaseCompanion;
import app.ui.binding.GraphTabsBinding;
import app.lansalor.support.AppUiUtils;
import zikr.DailyZikrCount;

import java.util.ArrayList;

public final class TotalCountsFragment extends Fragment {
    /**
     * Assigned only after all seven views are found, so the later null checks on it pass once that
     * assignment has run.
     */
    public GraphTabsBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        fi.a_2.j(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_total_c_ounts, viewGroup, false);
        // i tracks the ID being checked, so the final exception names the first missing view; for
        // example, if chart1 and progressBar are found but progressbar is not, i holds
        // R.id.progressbar.
        int i = R.id.chart1;
        CustomBarGraphView customBarGraphView = (CustomBarGraphView) bb.b_2.y(R.id.chart1, inflate);
        if (customBarGraphView != null) {
            i = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) bb.b_2.y(R.id.progressBar, inflate);
            if (progressBar != null) {
                i = R.id.progressbar;
                ProgressBar progressBar2 = (ProgressBar) bb.b_2.y(R.id.progressbar, inflate);
                if (progressBar2 != null) {
                    i = R.id.seekBar2;
                    SeekBar seekBar = (SeekBar) bb.b_2.y(R.id.seekBar2, inflate);
                    if (seekBar != null) {
                        i = R.id.seekBarX;
                        SeekBar seekBar2 = (SeekBar) bb.b_2.y(R.id.seekBarX, inflate);
                        if (seekBar2 != null) {
                            i = R.id.tvXMax;
                            TextView textView = (TextView) bb.b_2.y(R.id.tvXMax, inflate);
                            if (textView != null) {
                                i = R.id.tvYMax;
                                TextView textView2 = (TextView) bb.b_2.y(R.id.tvYMax, inflate);
                                if (textView2 != null) {
                                    // Built from the root with chart1, progressbar, seekBar2,
                                    // seekBarX, tvXMax and tvYMax.
                                    this.binding = new GraphTabsBinding((ConstraintLayout) inflate, customBarGraphView, progressBar2, seekBar, seekBar2, textView, textView2);
                                    AppDatabaseCompanion companion = AppDatabase.Companion;
                                    Context requireContext = requireContext();
                                    fi.a_2.i(requireContext, "requireContext(...)");
                                    // The DAO comes from weeklyDao on the database returned for
                                    // this context, and it is queried right away, before the view
                                    // is returned.
                                    TasbeehDao lansalorDao = companion.getDatabase(requireContext).weeklyDao();
                                    fi.a_2.j(lansalorDao, "<set-?>");
                                    // getAll supplies every stored record and lastSevenDays the
                                    // dates to cover; the chart is built only from what
                                    // mergeDayRecords returns.
                                    ArrayList mergeDayRecords = AppUiUtils.mergeDayRecords(lansalorDao.getAll(), AppUiUtils.lastSevenDays());
                                    // With nothing merged, the user gets a dialog and the chart
                                    // receives no entries.
                                    if (mergeDayRecords.isEmpty()) {
                                        Context requireContext2 = requireContext();
                                        fi.a_2.i(requireContext2, "requireContext(...)");
                                        AppUiUtils.showNoDataDialog(requireContext2);
                                    } else {
                                        ArrayList arrayList2 = new ArrayList<>();
                                        for (DailyZikrCount dailyZikrCount : (ArrayList<DailyZikrCount>) mergeDayRecords) {
                                            // totalTime is a long, and the (int) cast keeps only
                                            // its low 32 bits, so totals above 2147483647 wrap;
                                            // for example, 2147483648 becomes -2147483648.
                                            arrayList2.add(new ci.i_2(dailyZikrCount.todayDate, Integer.valueOf((int) dailyZikrCount.totalTime)));
                                        }
                                        GraphTabsBinding graphTabsBinding = this.binding;
                                        if (graphTabsBinding == null) {
                                            fi.a_2.a0("binding");
                                            throw null;
                                        }
                                        // The chart is held in the binding's layoutContainer
                                        // field, so it is cast back to CustomBarGraphView here.
                                        CustomBarGraphView customBarGraphView2 = (CustomBarGraphView) graphTabsBinding.layoutContainer;
                                        fi.a_2.i(customBarGraphView2, "chart1");
                                        int value = CustomBarGraphView.defaultValue;
                                        // Entries are passed in the order mergeDayRecords returned
                                        // them, one per merged record.
                                        customBarGraphView2.setEntries(arrayList2, false);
                                    }
                                    GraphTabsBinding graphTabsBinding2 = this.binding;
                                    if (graphTabsBinding2 != null) {
                                        ConstraintLayout constraintLayout = graphTabsBinding2.root;
                                        fi.a_2.i(constraintLayout, "getRoot(...)");
                                        // Returns the binding's root ConstraintLayout, the same
                                        // view that was inflated.
                                        return constraintLayout;
                                    }
                                    fi.a_2.a0("binding");
                                    throw null;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the seven lookups yields null; getResourceName turns i into the
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
