/*
 * Receives product detail results for PremiumActivity and sends the first product's price to the
 * UI thread through PriceTextUpdater. Mode 0 targets the weekly views and also posts the whole
 * list to a ListUpdateRunnable. Any other mode targets the lifetime views. A null or empty list
 * changes nothing, and only mode 0 logs errors.
 */
package app.lansalor.ui2;

import android.util.Log;

import com.elrorex.tasbeehhcounter.ui.activities.PremiumActivity;

import java.util.Collection;
import java.util.List;

import billing.SkuDetails;
import premium.ListUpdateRunnable;

/**
 * Listener callback for SKU details response.
 */
public final class SkuDetailsListener implements billing.SkuDetailsListener {

    public final int mode;
    public final PremiumActivity activity;

    public SkuDetailsListener(PremiumActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSkuDetailsError(String error) {
        int i = this.mode;
        // Errors in any other mode are ignored without a log.
        if (i == 0) {
            Log.d("TAG_error", "onSkuDetailsResponse:   : " + error);

        }
    }

    @Override
    public final void onSkuDetailsResponse(List list) {

        int i = this.mode;
        PremiumActivity activity = this.activity;

        if (i == 0) {
            if (list != null &&
                    !((Collection) list).isEmpty()) {

                // Only the first entry's price is shown. In mode 0 the full list also goes to
                // the list runnable, and i is passed as mode 0, meaning the weekly views.
                SkuDetails details = (SkuDetails) list.get(0);
                String priceIntro = details.priceText;
                // i is 0 here, so PriceTextUpdater fills the weekly views.
                PriceTextUpdater weeklyPriceRunnable = new PriceTextUpdater(activity, priceIntro, i);
                activity.runOnUiThread(weeklyPriceRunnable);

                // The same list is handed on, unchanged, with the activity, and is also run on the
                // UI thread.
                ListUpdateRunnable listRunnable = new ListUpdateRunnable(14, list, activity);
                activity.runOnUiThread(listRunnable);
            }
        } else {
            if (list != null &&
                    !((Collection) list).isEmpty()) {
                SkuDetails details = (SkuDetails) list.get(0);
                String price = details.priceText;
                // The literal 1 is passed rather than the mode, so every non-zero mode fills the
                // lifetime views.
                PriceTextUpdater priceTextUpdater2 = new PriceTextUpdater(activity, price, 1);
                activity.runOnUiThread(priceTextUpdater2);

            }
        }
    }
}
