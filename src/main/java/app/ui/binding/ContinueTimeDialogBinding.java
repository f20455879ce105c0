/*
 * Holds the views of a dialog with cancel and save controls plus description and time text, and
 * three constructors fill its fields with different argument roles. inflate builds the
 * continue-time dialog, finds four required children in order and creates the positional variant
 * with mode 2; a missing child produces a NullPointerException naming its id. type decides where
 * getRoot takes the root from: cardView for 0, 2 and 3, or getLayoutRoot otherwise. For types
 * other than 1 and 4, getLayoutRoot returns cancelButton instead of cardView.
 */
package app.ui.binding;

import views.ViewFinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;


public final class ContinueTimeDialogBinding {
    /**
     * Set from the mode argument, or to 0 by the ImageView/LinearLayout constructor, or to 5 by
     * the calendar constructor.
     */
    public final int type;
    public final ViewGroup cardView;
    public final View cancelButton;
    public final View saveButton;
    public final View descView;
    public final TextView timeView;


    public ContinueTimeDialogBinding(
            ViewGroup rootView,
            View cancelBtn,
            View saveBtn,
            TextView descText,
            TextView timeText,
            int mode
    ) {
        this.type = mode;
        this.cardView = rootView;
        this.cancelButton = cancelBtn;
        this.saveButton = saveBtn;
        this.descView = descText;
        this.timeView = timeText;
    }

    /**
     * Stores the fourth argument, a RadioButton, in timeView and the fifth in descView. Type 0
     * sends getRoot to getCardView.
     */
    public ContinueTimeDialogBinding(
            CardView root,
            ImageView cancel,
            LinearLayout save,
            RadioButton descBtn,
            TextView timeText
    ) {
        this.type = 0;
        this.cardView = root;
        this.cancelButton = cancel;
        this.saveButton = save;
        this.timeView = descBtn;
        this.descView = timeText;
    }

    /**
     * In the type 5 layout the ConstraintLayout root is held in cancelButton, and cardView holds
     * the calendar card rather than the root. getRoot reaches the real root through
     * getLayoutRoot's default branch, which casts cancelButton.
     */
    public ContinueTimeDialogBinding(
            ConstraintLayout layoutRoot,
            Button firstButton,
            Button secondButton,
            CardView calendarCard,
            DateRangeCalendarView calendarView
    ) {
        this.type = 5;
        this.cancelButton = layoutRoot;
        this.saveButton = firstButton;
        this.timeView = secondButton;
        this.cardView = calendarCard;
        this.descView = calendarView;
    }

    public static ContinueTimeDialogBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialogue_continue_time, null, false);

        // id tracks the lookup in progress, so the failure message names the first missing view.
        int id = R.id.cancel;
        Button cancelBtn = (Button) ViewFinder.findChildViewById(id, root);
        if (cancelBtn != null) {
            id = R.id.save;
            Button saveBtn = (Button) ViewFinder.findChildViewById(id, root);
            if (saveBtn != null) {
                id = R.id.tvDesc;
                TextView descText = (TextView) ViewFinder.findChildViewById(id, root);
                if (descText != null) {
                    id = R.id.tvTime;
                    TextView timeText = (TextView) ViewFinder.findChildViewById(id, root);
                    if (timeText != null) {
                        // Mode 2 makes getRoot return the inflated view cast to CardView, so the
                        // layout's root element must be a CardView.
                        return new ContinueTimeDialogBinding(
                                (CardView) root,
                                cancelBtn,
                                saveBtn,
                                descText,
                                timeText,
                                2
                        );
                    }
                }
            }
        }

        String missingName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    public final CardView getCardView() {
        switch (type) {
            case 0: case 2: case 3:
                return (CardView) cardView;
        }
        // Reached for every type outside 0, 2 and 3; the result is the same cast as the case
        // branch.
        return (CardView) cardView;
    }

    /**
     * For types 1 and 4 the root is cardView. Any other type, including 5, casts cancelButton, and
     * only the type 5 constructor puts a ConstraintLayout there.
     */
    public final ConstraintLayout getLayoutRoot() {
        switch (type) {
            case 1: case 4:
                return (ConstraintLayout) cardView;
            default:
                return (ConstraintLayout) cancelButton;
        }
    }

    /**
     * Example: type 5 falls to default and returns cancelButton as the root, while type 2 from
     * inflate returns cardView.
     */
    public View getRoot() {
        switch (type) {
            case 0: case 2: case 3: return getCardView();
            case 1: case 4: return getLayoutRoot();
            default: return getLayoutRoot();
        }
    }
}
