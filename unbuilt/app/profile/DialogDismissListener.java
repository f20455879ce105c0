// Lines of src/main/java/app/profile/DialogDismissListener.java that need classes not built yet; each block goes back where its comment says.

// imports (needs GraphDetailActivityNew):
import com.elrorex.tasbeehhcounter.analysis.ui.activitess.GraphDetailActivityNew;

// onClick, case 0 (needs GraphDetailActivityNew):
                int i2 = GraphDetailActivityNew.INITIAL_INDEX;
