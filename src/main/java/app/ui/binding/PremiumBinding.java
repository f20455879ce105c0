/*
 * Holds the premium screen's views as passed in. It looks nothing up and returns the root through
 * getRoot. Four views are renamed on the way in: txtLifePrice becomes lifetimePrice, txtTrail
 * becomes weeklyDescription, txtTrailLife becomes lifetimeDescription and txtWeekPrice becomes
 * weeklyPrice.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrorex.tasbeehhcounter.crousel.ImageCarousel;

import me.relex.circleindicator.CircleIndicator2;

/**
 * activity_premium, the premium screen (built by ComponentFactory kind 21).
 */
public final class PremiumBinding {
    public final ConstraintLayout root;
    public final TextView butnPurchaeNow;
    public final ImageCarousel carousel4;
    public final CircleIndicator2 customIndicator;
    public final ImageView imgCross;
    public final ConstraintLayout llLife;
    public final ConstraintLayout llWeek;
    public final TextView tvLifeTime;
    public final TextView tvWeekly;
    public final TextView tvWeeklyOFF;
    public final TextView lifetimePrice;
    public final TextView weeklyDescription;
    public final TextView lifetimeDescription;
    public final TextView weeklyPrice;

    /**
     * Eight of these parameters are TextViews and they match by position. Swapping two of them
     * compiles and puts a price or label in the wrong place.
     */
    public PremiumBinding(ConstraintLayout root, TextView butnPurchaeNow, ImageCarousel carousel4, CircleIndicator2 customIndicator, ImageView imgCross, ConstraintLayout llLife, ConstraintLayout llWeek, TextView tvLifeTime, TextView tvWeekly, TextView tvWeeklyOFF, TextView txtLifePrice, TextView txtTrail, TextView txtTrailLife, TextView txtWeekPrice) {
        this.root = root;
        this.butnPurchaeNow = butnPurchaeNow;
        this.carousel4 = carousel4;
        this.customIndicator = customIndicator;
        this.imgCross = imgCross;
        this.llLife = llLife;
        this.llWeek = llWeek;
        this.tvLifeTime = tvLifeTime;
        this.tvWeekly = tvWeekly;
        this.tvWeeklyOFF = tvWeeklyOFF;
        this.lifetimePrice = txtLifePrice;
        this.weeklyDescription = txtTrail;
        this.lifetimeDescription = txtTrailLife;
        this.weeklyPrice = txtWeekPrice;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
