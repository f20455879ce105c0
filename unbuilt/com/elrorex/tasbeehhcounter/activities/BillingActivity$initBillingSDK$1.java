/*
 * Receives billing callbacks for a BillingActivity and turns them into premium updates in AppPrefs
 * and calls to the activity's abstract hooks. On initialization it marks the activity ready to
 * purchase, calls its hook, and starts a background thread. A completed purchase, or a restored
 * history holding the monthly or lifetime key, sets premium to true. The static helper
 * runOnBillingInitialized loads prices and then checks subscription state, and both steps read the
 * activity's bp.
 */
package com.elrorex.tasbeehhcounter.activities;

import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;

import checks.Checks;
import billing.BillingEventListener;
import billing.BillingProcessor;
import billing.TransactionCache;
import billing.TransactionDetails;
import prefs.AppPrefs;

public final class BillingActivity$initBillingSDK$1 implements BillingEventListener {
    final BillingActivity activity;

    public BillingActivity$initBillingSDK$1(BillingActivity billingActivity) {
        this.activity = billingActivity;
    }

    public static void runOnBillingInitialized(BillingActivity billingActivity) {
        loadPricesAndCheckSubscription(billingActivity);
    }

    /**
     * Prices are requested first and subscription state second; both use the activity's bp, so
     * this must run only after initBillingSDK has assigned it.
     */
    private static final void loadPricesAndCheckSubscription(BillingActivity this$0) {
        Checks.checkParameterNotNull(this$0, "this$0");
        this$0.loadPrices();
        this$0.checkIfUserIsSubscribed();
    }

    @Override
    public void onBillingError(int i, Throwable th) {
        Log.d("TAG_error", "onBillingError: " + i + " : ");
        if (th != null) {
            Log.d("TAG_error", "onBillingError:..1 " + th + " : ");
        }
    }

    @Override
    public void onBillingInitialized() {
        Log.d("TAG_error", "onBillingInitialized: ");
        // readyToPurchase is set before the subclass hook runs, so a loadPurchase or
        // loadSubscription call made from that hook starts the purchase instead of showing the
        // error toast.
        this.activity.setReadyToPurchase(true);
        this.activity.onBillingInitialized();
        new Thread(new ActivityTaskRunner(this.activity, 1)).start();
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails transactionDetails) {
        Checks.checkParameterNotNull(productId, "productId");
        AppPrefs sharedPrefs = this.activity.getSharedPrefs$tasbeeh_counter_v19_2_9__release();
        Checks.checkNotNull(sharedPrefs);
        // Premium is stored before the subclass hook is called, so the hook already sees the flag
        // set to true.
        sharedPrefs.setPremium(true);

        BillingActivity billingActivity = this.activity;
        billingActivity.onProductPurchased(productId, transactionDetails);
        Toast.makeText(billingActivity, "Now your using premium version.", 1).show();
    }

    @Override
    public void onPurchaseHistoryRestored() {
        BillingProcessor billingProcessor = this.activity.getBp();
        Checks.checkNotNull(billingProcessor);
        TransactionCache productsCache = billingProcessor.productsCache;
        // The keys are copied into a new list before looping. Each key equal to MONTHLY_SUBS or
        // LIFE_TIME sets premium and calls the hook, so two matching keys call
        // onPurchaseHistoryRestored twice. With no match, the stored flag stays as it was.
        for (String str : new ArrayList<>(productsCache.purchases.keySet())) {
            if (Checks.areEqual(str, this.activity.getMONTHLY_SUBS()) || Checks.areEqual(str, this.activity.getLIFE_TIME())) {
                AppPrefs sharedPrefs = this.activity.getSharedPrefs$tasbeeh_counter_v19_2_9__release();
                Checks.checkNotNull(sharedPrefs);
                sharedPrefs.setPremium(true);
                this.activity.onPurchaseHistoryRestored();
            }
        }
    }
}
