/*
 * Holds the views of the language layout, found once by id so callers reach them as fields.
 * inflate() builds the layout without a parent and wraps its root, and getRoot() returns that same
 * root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elrorex.tasbih.counter.tasbeehhcounter.R;

/** The views of the app's language screen (layout language). */
public final class LanguageBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final ImageView backButton;
    public final TextView continueButton;
    public final RecyclerView recyclerView;

    public LanguageBinding(ConstraintLayout root, FrameLayout adContainer, ImageView backButton, TextView continueButton, RecyclerView recyclerView) {
        this.root = root;
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.continueButton = continueButton;
        this.recyclerView = recyclerView;
    }

    public static LanguageBinding inflate(LayoutInflater inflater) {
        // A null parent and false leave the view unattached; the caller attaches getRoot().
        View root = inflater.inflate(R.layout.language, null, false);
        // The cast requires the layout's root to be a ConstraintLayout; an id missing from the
        // layout leaves its field null.
        return new LanguageBinding((ConstraintLayout) root, root.findViewById(R.id.adContainer), root.findViewById(R.id.backButton),
                root.findViewById(R.id.continueButton), root.findViewById(R.id.recyclerView));
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
