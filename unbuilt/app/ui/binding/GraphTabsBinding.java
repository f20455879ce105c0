// Lines of src/main/java/app/ui/binding/GraphTabsBinding.java that need classes not built yet; each block goes back where its comment says.

// Imports of the parked lines:
import android.widget.ProgressBar;
import android.widget.SeekBar;
import com.elrorex.tasbeehhcounter.ui.views.CustomBarGraphView;

// constructor, type 2 (needs CustomBarGraphView), before getRoot:
    /**
     * The graph view goes into layoutContainer, the progress bar into contentFrame, and seekBar2
     * into imageView. seekBar1 is not kept, and tabsFrame stays null.
     */
    public GraphTabsBinding(
            ConstraintLayout rootView,
            CustomBarGraphView graphView,
            ProgressBar progressBar,
            SeekBar seekBar1,
            SeekBar seekBar2,
            TextView text1,
            TextView text2
    ) {
        this.type = 2;
        this.root = rootView;
        this.layoutContainer = graphView;
        this.contentFrame = progressBar;
        this.imageView = seekBar2;
        this.tabs = text1;
        this.viewPager = text2;
    }
