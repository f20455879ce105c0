package app.lansalor.ui2;

import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import java.util.Objects;

import app.lansalor.support.AppPrefs;
import billing.BillingProcessor;
import billing.PurchasesListener;
import billing.TransactionCache;
import billing.TransactionDetails;

/**
 * Billing initialization listener.
 */
public final class BillingInitListener implements PurchasesListener {

    public final BaseBillingActivity activity;

    public BillingInitListener(BaseBillingActivity activity) {
        this.activity = activity;
    }

    /**
     * This path always clears premium and does not look at any cache.
     */
    @Override
    public void onPurchasesError() {
        AppPrefs appPrefs = activity.appPrefs;
        Objects.requireNonNull(appPrefs);
        appPrefs.setUserPremium(false);
    }

    @Override
    public void onPurchasesSuccess() {
        // Premium is true if either product is found: the weekly id that Buy subscribes to in the
        // subscriptions cache, or the lifetime id in the products cache. These match the caches set up in
        // BillingSetupRunnable.
        BaseBillingActivity activity2 = this.activity;
        BillingProcessor billingManager = activity2.billingProcessor;
        Objects.requireNonNull(billingManager);
        String weeklyId = activity2.getString(R.string.weekly_product_id);
        TransactionCache subscriptionsCache = billingManager.subscriptionsCache;
        TransactionDetails weekly = BillingProcessor.getPurchaseDetails(weeklyId, subscriptionsCache);
        BillingProcessor billingManager2 = activity2.billingProcessor;
        Objects.requireNonNull(billingManager2);
        String lifetimeId = activity2.lifetimeProductId;

        TransactionCache cache3 = billingManager2.productsCache;
        TransactionDetails lifetimeInfo = BillingProcessor.getPurchaseDetails(lifetimeId, cache3);
        AppPrefs appPrefs = activity2.appPrefs;
        Objects.requireNonNull(appPrefs);
        appPrefs.setUserPremium(lifetimeInfo != null || weekly != null);
    }
}
