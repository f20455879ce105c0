package app.lansalor.ui2;

import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import app.lansalor.support.AppPrefs;

/**
 * Billing initialization listener.
 */
public final class BillingInitListener implements a5.i_2 {

    public final BaseBillingActivity activity;

    public BillingInitListener(BaseBillingActivity activity) {
        this.activity = activity;
    }

    /**
     * This path always clears premium and does not look at any cache.
     */
    @Override
    public void a() {
        AppPrefs appPrefs = activity.appPrefs;
        fi.a_2.g(appPrefs);
        appPrefs.setUserPremium(false);
    }

    @Override
    public void b() {
        // Premium is true if either product is found: the monthly id in the subscriptions cache g,
        // or the lifetime id in the products cache f. These match the caches set up in
        // BillingSetupRunnable.
        BaseBillingActivity activity2 = this.activity;
        a5.k_2 billingManager = activity2.billingProcessor;
        fi.a_2.g(billingManager);
        String monthlyId = activity2.getString(R.string.monthly_product_id);
        a5.a_2 subscriptionsCache = billingManager.g;
        a5.m_2 monthly = a5.k_2.k(monthlyId, subscriptionsCache);
        a5.k_2 billingManager2 = activity2.billingProcessor;
        fi.a_2.g(billingManager2);
        String lifetimeId = activity2.lifetimeProductId;

        a5.a_2 cache3 = billingManager2.f;
        a5.m_2 lifetimeInfo = a5.k_2.k(lifetimeId, cache3);
        AppPrefs appPrefs = activity2.appPrefs;
        fi.a_2.g(appPrefs);
        appPrefs.setUserPremium(lifetimeInfo != null || monthly != null);
    }
}
