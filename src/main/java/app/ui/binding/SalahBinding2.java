/*
 * Holds the views of the home-screen layout, set once by the constructor and read as public final
 * fields. Besides plain views it carries layoutShimmer, a nested AdLayoutBinding object whose own
 * fields give the views inside it, rather than a single view. getRoot returns the top-level
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * fragment_home, the home screen.
 */
public final class SalahBinding2 {
    public final ConstraintLayout root;
    public final FrameLayout flNative;
    public final ImageView imgProfile;
    public final AdLayoutBinding layoutShimmer;
    public final LinearLayout llAnalysis;
    public final LinearLayout llCounter;
    public final LinearLayout llFreeLansalor;
    public final LinearLayout llHadees;
    public final LinearLayout llRamadan;
    public final LinearLayout llSalah;
    public final TextView tvCityName;
    public final TextView txtDayLeft;
    public final TextView txtName;
    public final TextView txtRemainingTime;
    public final TextView txtSalahName;
    public final TextView txtTitle;
    /**
     * Typed as plain View, so code that needs a subclass method has to cast it.
     */
    public final View viewAnalysis;
    public final View viewThames;

    /**
     * Eighteen arguments are stored in order with no checks. The LinearLayout and TextView runs
     * share types, so a misordered call still compiles and binds the wrong view, and a null passed
     * here stays null in its field.
     */
    public SalahBinding2(ConstraintLayout root, FrameLayout flNative, ImageView imgProfile, AdLayoutBinding layoutShimmer, LinearLayout llAnalysis, LinearLayout llCounter, LinearLayout llFreeLansalor, LinearLayout llHadees, LinearLayout llRamadan, LinearLayout llSalah, TextView tvCityName, TextView txtDayLeft, TextView txtName, TextView txtRemainingTime, TextView txtSalahName, TextView txtTitle, View viewAnalysis, View viewThames) {
        this.root = root;
        this.flNative = flNative;
        this.imgProfile = imgProfile;
        this.layoutShimmer = layoutShimmer;
        this.llAnalysis = llAnalysis;
        this.llCounter = llCounter;
        this.llFreeLansalor = llFreeLansalor;
        this.llHadees = llHadees;
        this.llRamadan = llRamadan;
        this.llSalah = llSalah;
        this.tvCityName = tvCityName;
        this.txtDayLeft = txtDayLeft;
        this.txtName = txtName;
        this.txtRemainingTime = txtRemainingTime;
        this.txtSalahName = txtSalahName;
        this.txtTitle = txtTitle;
        this.viewAnalysis = viewAnalysis;
        this.viewThames = viewThames;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
