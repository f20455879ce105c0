/*
 * Finds every view of the free counter layout from its root in a single pass. bind is the only way
 * to create one, because the constructor is private. Each field is filled by findViewById on that
 * root, so an id missing from the layout leaves its field null instead of failing at bind time. A
 * root that is not a ConstraintLayout fails at once with a ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import me.tankery.lib.circularseekbar.CircularSeekBar;

/**
 * fragment_free_lansalor, the free counter.
 */
public final class CounterFragmentBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout cl;
    public final ConstraintLayout clFreeLansalorCounter;
    public final View clMain;
    public final ImageView imgAuto;
    public final ImageView imgAutoUp;
    public final ImageView imgBack;
    public final ImageView imgCountFace;
    public final ImageView imgCounter;
    public final ImageView imgDecrement;
    public final ImageView imgDecrement2;
    public final ImageView imgPlayCounter;
    public final ImageView imgPlayCounterStop;
    public final ImageView imgReset;
    public final ImageView imgReset2;
    public final ImageView imgResetTime;
    public final ImageView imgSOundSettings;
    public final ImageView imgTheme;
    public final CircularSeekBar progreeBar;
    public final TextView textview;
    public final TextView tvTimeCounter;
    public final TextView txtCount;
    public final View viewEmpty;

    /**
     * Private, so every instance comes from bind with all its fields already looked up.
     */
    private CounterFragmentBinding(View root) {
        // The cast runs before any lookup, so a wrong root type fails before any field is set.
        this.root = (ConstraintLayout) root;
        cl = root.findViewById(R.id.cl);
        clFreeLansalorCounter = root.findViewById(R.id.clFreeLansalorCounter);
        // Kept as a plain View, so this part of the layout can be any view class.
        clMain = root.findViewById(R.id.clMain);
        imgAuto = root.findViewById(R.id.imgAuto);
        imgAutoUp = root.findViewById(R.id.imgAutoUp);
        imgBack = root.findViewById(R.id.imgBack);
        imgCountFace = root.findViewById(R.id.imgCountFace);
        imgCounter = root.findViewById(R.id.imgCounter);
        imgDecrement = root.findViewById(R.id.imgDecrement);
        imgDecrement2 = root.findViewById(R.id.imgDecrement2);
        imgPlayCounter = root.findViewById(R.id.imgPlayCounter);
        imgPlayCounterStop = root.findViewById(R.id.imgPlayCounterStop);
        imgReset = root.findViewById(R.id.imgReset);
        imgReset2 = root.findViewById(R.id.imgReset2);
        imgResetTime = root.findViewById(R.id.imgResetTime);
        imgSOundSettings = root.findViewById(R.id.imgSOundSettings);
        imgTheme = root.findViewById(R.id.imgTheme);
        // findViewById is generic, and each result is cast to the field's type. A view of another
        // class under that id throws a ClassCastException here.
        progreeBar = root.findViewById(R.id.progreeBar);
        textview = root.findViewById(R.id.textview);
        tvTimeCounter = root.findViewById(R.id.tvTimeCounter);
        txtCount = root.findViewById(R.id.txtCount);
        viewEmpty = root.findViewById(R.id.viewEmpty);
    }

    public static CounterFragmentBinding bind(View root) {
        // Each call repeats all 22 lookups and returns a new binding, so keep the result rather
        // than binding again.
        return new CounterFragmentBinding(root);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
