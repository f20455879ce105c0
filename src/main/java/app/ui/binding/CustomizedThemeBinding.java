/*
 * Holds the views of the custom theme screen exactly as passed in. These are the done button, a
 * frame, back, four preview images of the counter's parts and two lists. It has no getRoot, so
 * callers read the root field.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * activity_customized_theme, as ActivityBinder binds it.
 */
public final class CustomizedThemeBinding {
    public final ConstraintLayout root;
    public final Button butnDone;
    public final FrameLayout framCustomizedTheme;
    public final ImageView imgBackCustomized;
    public final ImageView imgCountFace;
    public final ImageView imgCounter;
    public final ImageView imgDecrement;
    public final ImageView imgReset;
    public final RecyclerView recycleCounterws;
    public final RecyclerView recycleCustomize;

    /**
     * Arguments match by position. The four preview ImageViews and the two RecyclerViews share a
     * type within each group, so swapping two of them compiles but wires the wrong view into a
     * field.
     */
    public CustomizedThemeBinding(ConstraintLayout root, Button butnDone, FrameLayout framCustomizedTheme, ImageView imgBackCustomized, ImageView imgCountFace, ImageView imgCounter, ImageView imgDecrement, ImageView imgReset, RecyclerView recycleCounterws, RecyclerView recycleCustomize) {
        this.root = root;
        this.butnDone = butnDone;
        this.framCustomizedTheme = framCustomizedTheme;
        this.imgBackCustomized = imgBackCustomized;
        this.imgCountFace = imgCountFace;
        this.imgCounter = imgCounter;
        this.imgDecrement = imgDecrement;
        this.imgReset = imgReset;
        this.recycleCounterws = recycleCounterws;
        this.recycleCustomize = recycleCustomize;
    }
}
