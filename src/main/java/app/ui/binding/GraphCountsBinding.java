package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrorex.tasbeehhcounter.ui.views.CustomBarGraphView;

/**
 * A chart tab (fragment_graph_time_new, fragment_grapgh_fragmenet_counts_new): the bar chart, the
 * no-data layout, the detail part and the progress bar. The time tab calls it GraphTimeBinding and
 * passes a mode, which is not kept.
 */
public final class GraphCountsBinding {
    public final LinearLayout root;
    public final CustomBarGraphView chart1;
    public final ConstraintLayout clDataNotFound;
    public final ConfirmDialogBinding layoutDetail;
    public final ProgressBar progressBar;

    public GraphCountsBinding(LinearLayout root, CustomBarGraphView chart1, ConstraintLayout clDataNotFound,
                              ConfirmDialogBinding layoutDetail, ProgressBar progressBar) {
        this.root = root;
        this.chart1 = chart1;
        this.clDataNotFound = clDataNotFound;
        this.layoutDetail = layoutDetail;
        this.progressBar = progressBar;
    }

    public GraphCountsBinding(LinearLayout root, CustomBarGraphView chart1, ConstraintLayout clDataNotFound,
                              ConfirmDialogBinding layoutDetail, ProgressBar progressBar, int mode) {
        this(root, chart1, clDataNotFound, layoutDetail, progressBar);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
