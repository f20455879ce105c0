/*
 * Handles two kinds of click in DhikarACtivity, picked by the mode given at construction. Mode 0
 * inflates the add-dhikr dialog layout and looks up each required child view in turn. If all are
 * found, it builds an AddDhikrDialogBinding, shows the layout in a borderless, untitled dialog,
 * and wires the dialog's two buttons. Any other mode finishes the activity. The cancel button gets
 * a DeleteZikarClickListener, which dismisses the dialog and then calls AdManager.showAd. The save
 * button gets an ActionClickListener with mode 4, which receives the binding and the dialog.
 */
package app.lansalor.ui2;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrorex.tasbeehhcounter.ui.activities.DhikarACtivity;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import app.profile.ActionClickListener;
import app.ui.binding.AddDhikrDialogBinding;

/**
 * Click listener for DhikarACtivity.
 * Opens the add dhikr dialog, or finishes the activity.
 */
public final class AddZikarClickListener implements View.OnClickListener {

    /**
     * 0 opens the dialog; every other value finishes the activity.
     */
    public final int mode;
    public final DhikarACtivity activity;

    public AddZikarClickListener(DhikarACtivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        DhikarACtivity activity = this.activity;
        switch (i) {
            case 0:
                int restCode = DhikarACtivity.code;
                // The layout is inflated with no parent and is not attached, so its root stays
                // free to become the dialog's content.
                View inflate = activity.getLayoutInflater().inflate(R.layout.add_zikar_dialogue_layout, null, false);
                // id tracks the view being looked up so a missing one can be reported
                int id = R.id.buttonCancel;
                // The lookups are nested, so the first one that returns null falls through to the
                // throw with id still set to that view. For example, if buttonSave is absent, id
                // is R.id.buttonSave and the message names it.
                Button buttonCancel = (Button) inflate.findViewById(id);
                if (buttonCancel != null) {
                    id = R.id.buttonSave;
                    Button buttonSave = (Button) inflate.findViewById(id);
                    if (buttonSave != null) {
                        id = R.id.countDhikar;
                        EditText countDhikar = (EditText) inflate.findViewById(id);
                        if (countDhikar != null) {
                            id = R.id.nameDhikar;
                            EditText nameDhikar = (EditText) inflate.findViewById(id);
                            if (nameDhikar != null) {
                                id = R.id.tvDhikarName;
                                TextView tvDhikarName = (TextView) inflate.findViewById(id);
                                if (tvDhikarName != null) {
                                    id = R.id.tvDikaCount;
                                    TextView tvDikaCount = (TextView) inflate.findViewById(id);
                                    if (tvDikaCount != null) {
                                        id = R.id.tvZikarCount;
                                        TextView tvZikarCount = (TextView) inflate.findViewById(id);
                                        if (tvZikarCount != null) {
                                            id = R.id.viewCount;
                                            View viewCount = inflate.findViewById(id);
                                            if (viewCount != null) {
                                                id = R.id.viewtwo;
                                                View viewTwo = inflate.findViewById(id);
                                                if (viewTwo != null) {
                                                    // The root of the inflated layout is cast directly,
                                                    // so a layout whose root is not a ConstraintLayout
                                                    // fails here with a ClassCastException.
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                    AddDhikrDialogBinding binding = new AddDhikrDialogBinding(constraintLayout, buttonCancel, buttonSave, countDhikar, nameDhikar, viewCount, viewTwo);
                                                    Dialog dialog = new Dialog(activity);
                                                    Window window = dialog.getWindow();
                                                    // A transparent window background means only the
                                                    // layout's own drawing is visible around its
                                                    // content.
                                                    window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                                    // 1 is Window.FEATURE_NO_TITLE. Features must be
                                                    // requested before setContentView, or Android
                                                    // throws.
                                                    dialog.requestWindowFeature(1);
                                                    dialog.setContentView(constraintLayout);
                                                    dialog.create();
                                                    dialog.show();
                                                    // Both listeners are attached after show(); they
                                                    // only act on a later click, so this order does not
                                                    // matter.
                                                    buttonCancel.setOnClickListener(new DeleteZikarClickListener(1, dialog, activity));
                                                    buttonSave.setOnClickListener(new ActionClickListener(activity, binding, dialog, 4));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null; getResourceName turns the stored id
                // into its readable resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
            default:
                int restCode2 = DhikarACtivity.code;
                activity.finish();
                return;
        }
    }
}
