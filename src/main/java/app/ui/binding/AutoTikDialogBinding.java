/*
 * Holds the views of a small dialog layout so callers can reach its root, two buttons and an input
 * without repeated lookups. inflate builds the dialog layout, looks up three children by id in a
 * fixed order, and throws a NullPointerException naming the first id that is absent. The int type
 * fixed at construction picks which root getter getRoot uses. Every getter returns the same stored
 * root cast to a layout class, so the root's real class must match the branch that type selects,
 * or a ClassCastException follows.
 */
package app.ui.binding;

import views.ViewFinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrorex.tasbih.counter.tasbeehhcounter.R;


public final class AutoTikDialogBinding {
    /**
     * Routes getRoot: 0, 2 and 4 go to the card getter, 1 and 3 to the ConstraintLayout getter,
     * and 6, 7 and any other value end in a LinearLayout cast.
     */
    public final int type;
    public final ViewGroup cardView;
    public final View cancelButton;
    public final View saveButton;
    public final View inputField;


    /**
     * Positional constructor for other layouts that share this shape. The third argument is stored
     * as saveButton and the fourth as inputField, whatever the parameter names say, and mode
     * becomes type. LevelsAdapter calls it with mode 4 and a CardView root.
     */
    public AutoTikDialogBinding(
            ViewGroup rootView,
            View dialogueCancelBtn,
            View autoTextBtn,
            View dialogueSaveBtn,
            int mode
    ) {
        this.type = mode;
        this.cardView = rootView;
        this.cancelButton = dialogueCancelBtn;
        this.saveButton = autoTextBtn;
        this.inputField = dialogueSaveBtn;
    }

    /**
     * Used by inflate. It fixes type at 0 so that getRoot returns the root as a CardView.
     */
    public AutoTikDialogBinding(
            CardView rootView,
            Button btnCancel,
            EditText etMine,
            Button btnSave
    ) {
        this.type = 0;
        this.cardView = rootView;
        this.cancelButton = btnCancel;
        this.inputField = etMine;
        this.saveButton = btnSave;
    }

    public static AutoTikDialogBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.auto_tik_tik_dialog, null, false);

        // missingId always holds the id currently being looked up, so when a lookup returns null
        // the exception below reports that id's resource name.
        int missingId = R.id.cancel;
        Button cancelId = (Button) ViewFinder.findChildViewById(missingId, root);
        if (cancelId != null) {

            missingId = R.id.inputEditText;
            EditText inputEditText = (EditText) ViewFinder.findChildViewById(missingId, root);
            if (inputEditText != null) {
                missingId = R.id.save;
                Button saveId = (Button) ViewFinder.findChildViewById(missingId, root);

                if (saveId != null) {

                        return new AutoTikDialogBinding(
                                (CardView) root,
                                cancelId,
                                inputEditText,
                                saveId
                        );

                }
            }
        }

        // Reached only when one of the three lookups failed. getResourceName turns the numeric id
        // into its package:type/name form for the message.
        String missingName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    /**
     * All four branches perform the same cast, so type has no effect here. Calling this on a root
     * that is not a CardView throws ClassCastException.
     */
    public final CardView getCardView() {
        switch (type) {
            case 0 -> {
                return (CardView) cardView;
            }
            case 2 -> {
                return (CardView) cardView;
            }
            case 4 -> {
                return (CardView) cardView;
            }
            default -> {
                return (CardView) cardView;
            }
        }
    }

    private ConstraintLayout getLayoutRoot() {
        switch (type) {
            case 1 -> {
                return (ConstraintLayout) cardView;
            }
            case 3 -> {
                return (ConstraintLayout) cardView;
            }
            default -> {
                return (ConstraintLayout) cardView;
            }
        }
    }

    private LinearLayout getLinearRoot() {
        switch (type) {
            case 6 -> {
                return (LinearLayout) cardView;
            }
            case 7 -> {
                return (LinearLayout) cardView;
            }
            default -> {
                return (LinearLayout) cardView;
            }
        }
    }

    /**
     * Example: type 4 goes to getCardView, type 3 to getLayoutRoot, and type 5 falls to default
     * and is cast to LinearLayout.
     */
    public View getRoot() {
        switch (type) {
            case 0, 2, 4 -> {
                return getCardView();
            }
            case 1, 3 -> {
                return getLayoutRoot();
            }
            case 6, 7 -> {
                return getLinearRoot();
            }
            default -> {
                return (LinearLayout) cardView;
            }
        }
    }
}
