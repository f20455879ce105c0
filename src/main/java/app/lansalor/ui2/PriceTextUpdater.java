/*
 * Writes a product price into PremiumActivity's views. SkuDetailsListener posts it with
 * runOnUiThread, because it touches views. Mode 0 fills the weekly views; any other mode fills the
 * lifetime views. In both, the price view gets the raw text and the description view gets that
 * text plus a string resource.
 */
package app.lansalor.ui2;

import android.widget.TextView;

import com.elrorex.tasbeehhcounter.ui.activities.PremiumActivity;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;

/**
 * Runnable that updates price text on UI thread.
 */
public final class PriceTextUpdater implements Runnable {

    public final int mode;

    public final PremiumActivity activity;

    public final String text;

    public PriceTextUpdater(PremiumActivity activity, String text, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        int i = this.mode;
        String priceText = this.text;
        PremiumActivity activity = this.activity;
        switch (i) {
            case 0:
                // The price and the resource are joined with no separator, so any spacing must
                // already be inside the resource string.
                StringBuilder descriptionBuilder = new StringBuilder();
                descriptionBuilder.append(priceText);
                String weekAfterTrail = activity.getResources().getString(R.string.week_after_trail_end);
                descriptionBuilder.append(weekAfterTrail);
                String description = descriptionBuilder.toString();

                TextView weeklyDescriptionTv = activity.getBinding().weeklyDescription;
                // The description and the price views are set from the same priceText, so the two
                // always show the same amount.
                weeklyDescriptionTv.setText(description);
                TextView weeklyPriceTv = activity.getBinding().weeklyPrice;
                weeklyPriceTv.setText(priceText);
                return;
            default:
                StringBuilder lifetimeDesc = new StringBuilder();
                lifetimeDesc.append(priceText);
                String lifeTime = activity.getResources().getString(R.string.life_time);
                lifetimeDesc.append(lifeTime);
                String lifetimeDescription = lifetimeDesc.toString();

                TextView lifetimeDescriptionTv = activity.getBinding().lifetimeDescription;
                lifetimeDescriptionTv.setText(lifetimeDescription);
                TextView lifetimePriceTv = activity.getBinding().lifetimePrice;
                lifetimePriceTv.setText(priceText);
                return;
        }
    }
}
