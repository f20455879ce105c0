/*
 * Holds the views of the prayer-time list layout as public final fields, so screen code reaches
 * each one without a lookup. The constructor only stores the references it is given, in parameter
 * order, with no null checks. getRoot returns the top-level ConstraintLayout that a host shows.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * fragment_salah, the prayer-time list.
 */
public final class SalahBinding {
    public final ConstraintLayout root;
    public final ImageView imgBack;
    public final ImageView imgForwandNamazTime;
    public final ImageView imgPreviousPrayerTime;
    public final ListView listSalah;
    public final TextView tvCityName;
    public final TextView tvGregorianDate;
    public final TextView tvNamazName;
    public final TextView tvTimeCurrent;
    public final TextView tvTimeRemaining;
    public final TextView txtRemainingTime;

    /**
     * Arguments are matched by position, and several share a type, so swapping two TextView
     * arguments still compiles and binds the wrong view.
     */
    public SalahBinding(ConstraintLayout root, ImageView imgBack, ImageView imgForwandNamazTime, ImageView imgPreviousPrayerTime, ListView listSalah, TextView tvCityName, TextView tvGregorianDate, TextView tvNamazName, TextView tvTimeCurrent, TextView tvTimeRemaining, TextView txtRemainingTime) {
        this.root = root;
        this.imgBack = imgBack;
        this.imgForwandNamazTime = imgForwandNamazTime;
        this.imgPreviousPrayerTime = imgPreviousPrayerTime;
        this.listSalah = listSalah;
        this.tvCityName = tvCityName;
        this.tvGregorianDate = tvGregorianDate;
        this.tvNamazName = tvNamazName;
        this.tvTimeCurrent = tvTimeCurrent;
        this.tvTimeRemaining = tvTimeRemaining;
        this.txtRemainingTime = txtRemainingTime;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
