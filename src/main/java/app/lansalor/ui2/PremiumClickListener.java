/*
 * One listener class serves several PremiumActivity buttons, chosen by action. 0 goes back. 1
 * starts a purchase, of the weekly subscription or the lifetime product depending on
 * isSubscription. 2 and 3 set isSubscription and call refreshPlans, so they decide what the next
 * action-1 click buys.
 */
package app.lansalor.ui2;

import android.view.View;
import android.widget.Toast;

import com.elrorex.tasbeehhcounter.ui.activities.PremiumActivity;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import java.util.Objects;

import billing.BillingProcessor;

/**
 * Click listener for premium activity buttons.
 */
public final class PremiumClickListener implements View.OnClickListener {

    public final int action;

    public final PremiumActivity activity;

    public PremiumClickListener(PremiumActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int restCode0 = PremiumActivity.code;

                activity.onBackPressed();
                return;
            case 1:
                int restCode = PremiumActivity.code;

                // Both branches use the same guards. Without a processor (setup has not stored it
                // yet), the click does nothing. Before billingReady is set by
                // onBillingInitialized, a toast asks the user to try again.
                if (activity.isSubscription) {
                    if (activity.billingProcessor == null) {
                        return;
                    }
                    if (!activity.billingReady) {
                        Toast.makeText(activity, "Something went wrong, please check internet or try again later", Toast.LENGTH_LONG).show();
                        return;
                    }
                    String resources = activity.getResources().getString(R.string.weekly_product_id);
                    // The chosen id is stored on the activity before the purchase starts.
                    activity.selectedProductId = resources;
                    BillingProcessor billingManager = activity.billingProcessor;
                    Objects.requireNonNull(billingManager);
                    // "subs" sends the purchase as a subscription; the lifetime branch uses
                    // "inapp" for a one-time product.
                    billingManager.purchase(activity, activity.selectedProductId, "subs");

                } else {
                    if (activity.billingProcessor == null) {
                        return;
                    }
                    if (!activity.billingReady) {
                        Toast.makeText(activity, "Something went wrong, please check internet or try again later", Toast.LENGTH_LONG).show();
                        return;
                    }
                    activity.selectedProductId = activity.lifetimeProductId;
                    BillingProcessor billingManager2 = activity.billingProcessor;
                    Objects.requireNonNull(billingManager2);
                    billingManager2.purchase(activity, activity.selectedProductId, "inapp");
                    return;
                }
                return;
            case 2:
                int restCode2 = PremiumActivity.code;
                // Selects the subscription path for the next Buy click, then lets the activity
                // redraw the plan choices.
                activity.isSubscription = true;
                activity.refreshPlans();
                return;
            case 3:
            // Any action other than 0, 1 or 2 behaves like 3 and selects the lifetime product.
            default:
                int restCode3 = PremiumActivity.code;
                activity.isSubscription = false;
                activity.refreshPlans();
                return;
        }
    }
}
