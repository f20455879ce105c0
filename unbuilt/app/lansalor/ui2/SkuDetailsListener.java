package app.lansalor.ui2;

import android.util.Log;

import com.elrorex.tasbeehhcounter.ui.activities.PremiumActivity;

import java.util.Collection;
import java.util.List;

import premium.ListUpdateRunnable;

/**
 * Listener callback for SKU details response.
 */
public final class SkuDetailsListener implements a5.j_2 {

    public final int mode;
    public final PremiumActivity activity;

    public SkuDetailsListener(PremiumActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Errors are logged only in mode 0. Other modes drop them silently.
     */
    @Override
    public final void c(String error) {
        int i = this.mode;
        if (i == 0) {
            fi.a_2.j(error, "error");
            Log.d("TAG_error", "onSkuDetailsResponse:   : " + error);

        }
    }

    @Override
    public final void e(List list) {

        int i = this.mode;
        PremiumActivity activity = this.activity;

        if (i == 0) {
            if (list != null &&
                    !((Collection) list).isEmpty()) {

                // Only the first entry's q price is shown. In mode 0 the full list also goes to
                // the list runnable, and i is passed as mode 0, meaning the weekly views.
                a5.n_2 details = (a5.n_2) list.get(0);
                String priceIntro = details.q;
                PriceTextUpdater weeklyPriceRunnable = new PriceTextUpdater(activity, priceIntro, i);
                activity.runOnUiThread(weeklyPriceRunnable);

                ListUpdateRunnable listRunnable = new ListUpdateRunnable(14, list, activity);
                activity.runOnUiThread(listRunnable);
            }
        } else {
            if (list != null &&
                    !((Collection) list).isEmpty()) {
                a5.n_2 details = (a5.n_2) list.get(0);
                String price = details.q;
                // Any non-zero mode updates the lifetime views.
                PriceTextUpdater priceTextUpdater2 = new PriceTextUpdater(activity, price, 1);
                activity.runOnUiThread(priceTextUpdater2);

            }
        }
    }
}
