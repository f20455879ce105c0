/*
 * Holds the nodata_dialogue_layout view and its OK button. inflate inflates the layout with no
 * parent, and the constructor finds the button once.
 */
package com.elrorex.tasbih.counter.tasbeehhcounter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.elrorex.tasbih.counter.tasbeehhcounter.R;

/**
 * nodata_dialogue_layout: "no data yet" with an OK button.
 */
public final class NodataDialogueLayoutBinding {
    public final View root;
    public final Button butnYess;

    private NodataDialogueLayoutBinding(View root) {
        this.root = root;
        butnYess = root.findViewById(R.id.butnYess);
    }

    /**
     * Inflated without a parent, the root's layout_ attributes have nothing to resolve against
     * until the view is added somewhere.
     */
    public static NodataDialogueLayoutBinding inflate(LayoutInflater inflater) {
        return new NodataDialogueLayoutBinding(inflater.inflate(R.layout.nodata_dialogue_layout, null, false));
    }

    public View getRoot() {
        return root;
    }
}
