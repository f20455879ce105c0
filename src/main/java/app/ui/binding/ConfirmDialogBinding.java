/*
 * Wraps a card with cancel and save buttons, made either by inflating confirm_dialog or by binding
 * a card that already exists. A second constructor reuses the type for an icon row: it leaves both
 * buttons null and fills the four image fields instead. Callers must know which form they hold,
 * because each form leaves the other's fields null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;

import com.elrorex.tasbih.counter.tasbeehhcounter.R;

/**
 * confirm_dialog: a question with Cancel and a confirming button.
 */
public final class ConfirmDialogBinding {
    public final CardView root;
    public final Button cancelButton;
    public final Button saveButton;
    /** The icon-set row of the custom theme screen (customized_img_layout). */
    public View imgCountReset;
    public View imgCounter;
    public View imgDecCount;
    public View imgSelected;

    public ConfirmDialogBinding(CardView root, Button cancelButton, Button saveButton) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
    }

    public ConfirmDialogBinding(CardView root, View imgCountReset, View imgCounter, View imgDecCount, View imgSelected, View relativeLaouty, int type) {
        // Delegates with null buttons, so cancelButton and saveButton stay null in this form.
        // relativeLaouty and type are not stored.
        this(root, null, null);
        this.imgCountReset = imgCountReset;
        this.imgCounter = imgCounter;
        this.imgDecCount = imgDecCount;
        this.imgSelected = imgSelected;
    }

    public static ConfirmDialogBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params from the XML are not applied until
        // the card is attached somewhere.
        View root = inflater.inflate(R.layout.confirm_dialog, null, false);
        return new ConfirmDialogBinding((CardView) root, root.findViewById(R.id.cancelButton), root.findViewById(R.id.saveButton));
    }

    /** Binds a card of this shape inside another layout (the chart tabs' layoutDetail). */
    public static ConfirmDialogBinding bind(View root) {
        // Casts the given view, so root must itself be a CardView or this throws a
        // ClassCastException.
        return new ConfirmDialogBinding((CardView) root, root.findViewById(R.id.cancelButton), root.findViewById(R.id.saveButton));
    }

    public CardView getRoot() {
        return root;
    }
}
