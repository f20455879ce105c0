/*
 * Closes the Dialog it was built with when a view is clicked; the int passed at construction picks
 * a switch branch, and GraphDetailClickListener uses mode 0 for the date range dialog's OK button.
 */
package app.profile;

import android.app.Dialog;
import android.view.View;

import app.lansalor.support.AppUiUtils;

import com.elrorex.tasbeehhcounter.analysis.ui.activitess.GraphDetailActivityNew;

import java.util.List;

/**
 * Every mode only dismisses the dialog. Any mode above 7 behaves like 7.
 */
public final class DialogDismissListener implements View.OnClickListener {
    /**
     * Any int is accepted; values outside 0 to 7 fall to the default branch.
     */
    public final int mode;

    /**
     * The dialog is fixed at construction, so one listener serves exactly one dialog.
     */
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int i2) {
        this.mode = i2;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Dialog dialog = this.dialog;
                int i2 = GraphDetailActivityNew.INITIAL_INDEX;
                dialog.dismiss();
                return;
            case 1:
                Dialog dialog2 = this.dialog;
                dialog2.dismiss();
                return;
            case 2:
                Dialog dialog3 = this.dialog;
                List list = AppUiUtils.shapeOptions;
                dialog3.dismiss();
                return;
            case 3:
                Dialog dialog4 = this.dialog;
                List list2 = AppUiUtils.shapeOptions;
                dialog4.dismiss();
                return;
            case 4:
                Dialog dialog5 = this.dialog;
                List list3 = AppUiUtils.shapeOptions;
                dialog5.dismiss();
                return;
            case 5:
                Dialog dialog6 = this.dialog;
                List list4 = AppUiUtils.shapeOptions;
                dialog6.dismiss();
                return;
            case 6:
                Dialog dialog7 = this.dialog;
                dialog7.dismiss();
                return;
            case 7:
                Dialog dialog8 = this.dialog;
                dialog8.dismiss();
                return;
            default:
                Dialog dialog9 = this.dialog;
                dialog9.dismiss();
                return;
        }
    }
}
