/*
 * Holds the views of the dialog_settings_home layout for the code that shows the settings dialog.
 * inflate inflates the layout, and the private constructor looks up each view once by its id, so
 * callers read the fields instead of searching the tree again. Every field is final and is set
 * only in that constructor.
 */
package com.elrorex.tasbih.counter.tasbeehhcounter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.elrorex.tasbih.counter.tasbeehhcounter.R;

/**
 * dialog_settings_home: the counter's sound and vibration settings.
 */
public final class DialogSettingsHomeBinding {
    public final View root;
    public final Switch switchVibration;
    public final SeekBar seekbarVibration;
    public final ImageView imgVibration;
    public final Switch switchSound;
    public final SeekBar seekBarSOund;
    public final RadioGroup radios;
    public final TextView tvClickSound;
    public final ImageView imgSound;
    public final RadioButton radioBeep;
    public final RadioButton radioTap;
    public final RadioButton radioOnce;
    public final Button cancel;
    public final Button Save;

    /**
     * findViewById returns null for an id the inflated layout lacks, and no check is made here, so
     * each field holds whatever the layout file provides.
     */
    private DialogSettingsHomeBinding(View root) {
        this.root = root;
        switchVibration = root.findViewById(R.id.switchVibration);
        seekbarVibration = root.findViewById(R.id.seekbarVibration);
        imgVibration = root.findViewById(R.id.imgVibration);
        switchSound = root.findViewById(R.id.switchSound);
        seekBarSOund = root.findViewById(R.id.seekBarSOund);
        radios = root.findViewById(R.id.radios);
        tvClickSound = root.findViewById(R.id.tvClickSound);
        imgSound = root.findViewById(R.id.imgSound);
        radioBeep = root.findViewById(R.id.radioBeep);
        radioTap = root.findViewById(R.id.radioTap);
        radioOnce = root.findViewById(R.id.radioOnce);
        cancel = root.findViewById(R.id.cancel);
        Save = root.findViewById(R.id.Save);
    }

    /**
     * With attachToParent true, LayoutInflater.inflate adds the view to parent and returns parent
     * itself. root then becomes the parent, and the lookups search within it.
     */
    public static DialogSettingsHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new DialogSettingsHomeBinding(inflater.inflate(R.layout.dialog_settings_home, parent, attachToParent));
    }

    /**
     * The same view as the root field.
     */
    public View getRoot() {
        return root;
    }
}
