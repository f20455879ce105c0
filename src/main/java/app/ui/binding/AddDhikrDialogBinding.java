/*
 * Stores the add-dhikr dialog's views exactly as passed to the constructor. It does no lookups and
 * has no getRoot, so callers read the root field directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * add_zikar_dialogue_layout: the name and count of a new dhikr.
 */
public final class AddDhikrDialogBinding {
    public final ConstraintLayout root;
    public final Button buttonCancel;
    public final Button buttonSave;
    public final EditText dhikrCountInput;
    public final EditText dhikrNameInput;
    public final View viewCount;
    public final View viewTwo;

    /**
     * The count comes before the name in this parameter list. Both are EditTexts, so swapping the
     * two arguments compiles but swaps the fields.
     */
    public AddDhikrDialogBinding(ConstraintLayout root, Button buttonCancel, Button buttonSave, EditText countDhikar, EditText nameDhikar, View viewCount, View viewTwo) {
        this.root = root;
        this.buttonCancel = buttonCancel;
        this.buttonSave = buttonSave;
        this.dhikrCountInput = countDhikar;
        this.dhikrNameInput = nameDhikar;
        this.viewCount = viewCount;
        this.viewTwo = viewTwo;
    }
}
