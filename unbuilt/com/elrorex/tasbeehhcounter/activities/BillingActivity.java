/*
 * Base activity that owns a BillingProcessor and offers lifetime and monthly purchase flows to
 * subclasses through three abstract hooks. onCreate installs AppPrefs, which the premium updates
 * need. initBillingSDK builds the processor with its listener, two transaction caches and a
 * BillingClient, and the listener later marks the activity ready to purchase. The purchase methods
 * act only when bp is set and readyToPurchase is true. checkIfUserIsSubscribed recomputes the
 * premium flag from both caches, and onDestroy closes the client connection once the processor
 * reports it was initialized.
 */
package com.elrorex.tasbeehhcounter.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import helpers.BundleParser;
import checks.Checks;
import billing.BillingProcessor;
import billing.PurchasesListener;
import billing.TransactionDetails;
import billing.TransactionCache;
import billing.BillingConfig;
import prefs.AppPrefs;
import base.BaseActivity;

public abstract class BillingActivity extends BaseActivity  {
    /**
     * Null until initBillingSDK finishes. loadPurchase, loadSubscription and onDestroy test it for
     * null, while checkIfUserIsSubscribed and loadPrices expect it to be set.
     */
    private BillingProcessor bp;
    /**
     * LIFE_TIME is the in-app product bought by loadPurchase, and both keys are matched against
     * restored history. The subscription flow itself uses the monthly_product_id string resource,
     * not MONTHLY_SUBS.
     */
    private final String LIFE_TIME = "life_time_purchase";
    private final String MONTHLY_SUBS = "monthly_subscription";
    /**
     * Only the listener's onBillingInitialized sets this to true; until then, both purchase
     * methods show a toast.
     */
    private boolean readyToPurchase = false;
    /**
     * Holds the id of the latest purchase attempt: LIFE_TIME or the monthly resource id.
     */
    private String PRODUCT_ID;

    public BillingActivity() {
        super();
    }

    final void checkIfUserIsSubscribed() {
        BillingProcessor billingProcessor = this.bp;
        Checks.checkNotNull(billingProcessor);
        // An error result sets premium to false, while a success result recomputes it from the
        // caches.
        billingProcessor.checkPurchases(new PurchasesListener() {
            @Override
            public void onPurchasesError() {
                AppPrefs sharedPrefs = BillingActivity.this.getSharedPrefs$tasbeeh_counter_v19_2_9__release();
                Checks.checkNotNull(sharedPrefs);
                sharedPrefs.setPremium(false);
            }

            @Override
            public void onPurchasesSuccess() {
                BillingProcessor billingProcessor2 = BillingActivity.this.getBp();
                Checks.checkNotNull(billingProcessor2);
                TransactionDetails purchaseDetails = BillingProcessor.getPurchaseDetails(BillingActivity.this.getString(R.string.monthly_product_id), billingProcessor2.subscriptionsCache);
                BillingProcessor billingProcessor3 = BillingActivity.this.getBp();
                Checks.checkNotNull(billingProcessor3);
                TransactionDetails purchaseDetails2 = BillingProcessor.getPurchaseDetails(BillingActivity.this.getLIFE_TIME(), billingProcessor3.productsCache);
                AppPrefs sharedPrefs = BillingActivity.this.getSharedPrefs$tasbeeh_counter_v19_2_9__release();
                Checks.checkNotNull(sharedPrefs);
                // Premium is true if the lifetime product is in productsCache or the monthly id is
                // in subscriptionsCache. For example, a user holding only the monthly subscription
                // gets true, and one holding neither gets false even if the flag was true before.
                sharedPrefs.setPremium(purchaseDetails2 != null || purchaseDetails != null);
            }
        });
    }

    public static void runBillingInit(BillingActivity billingActivity) {
        initBillingSdkOn(billingActivity);
    }

    private final void initBillingSDK() {
        // Reading the static field makes sure BillingProcessor is initialised.
        Object obj = BillingProcessor.cachedInstance;
        BillingActivity$initBillingSDK$1 billingActivity$initBillingSDK$1 = new BillingActivity$initBillingSDK$1(this);
        Context applicationContext = getApplicationContext();
        BillingProcessor billingProcessor = new BillingProcessor(applicationContext, 1);
        billingProcessor.connectDelay = 1000L;
        billingProcessor.loggingEnabled = false;
        billingProcessor.handler = new Handler(Looper.getMainLooper());
        billingProcessor.licenseKey = "YOUR_PLAY_LICENSE_KEY";
        billingProcessor.listener = billingActivity$initBillingSDK$1;
        // Products and subscriptions get separate caches with different name suffixes. The first
        // is searched for LIFE_TIME and during history restore, the second for the monthly
        // subscription.
        billingProcessor.productsCache = new TransactionCache((Context) billingProcessor.context, ".products.cache.v2_6");
        billingProcessor.subscriptionsCache = new TransactionCache((Context) billingProcessor.context, ".subscriptions.cache.v2_6");
        billingProcessor.skuListener = null;
        BillingConfig billingConfig = new BillingConfig(billingProcessor);
        BillingClient.Builder builder = new BillingClient.Builder(this);
        new PendingPurchasesParams.Builder(0);
        builder.a = new PendingPurchasesParams();
        builder.c = billingConfig;
        billingProcessor.billingClient = builder.a();
        if (!billingProcessor.billingClient.c()) {
            billingProcessor.billingClient.g(new BundleParser(billingProcessor, 3));
        }
        // bp is assigned last, so getBp returns null until the processor and its client are fully
        // configured.
        bp = billingProcessor;
    }
    private static final void initBillingSdkOn(BillingActivity this$0) {
        Checks.checkParameterNotNull(this$0, "this$0");
        this$0.initBillingSDK();
    }

    /**
     * Requests details for the monthly id as type "subs". Any exception thrown here is caught and
     * ignored, so a failure leaves prices unloaded without reaching the caller.
     */
    final void loadPrices() {
        try {
            BillingProcessor billingProcessor = this.bp;
            Checks.checkNotNull(billingProcessor);
            billingProcessor.getSkuDetails(getString(R.string.monthly_product_id), "subs", new BillingActivity$loadPrices$1());
        } catch (Exception unused) {
        }
    }

    public final BillingProcessor getBp() {
        return this.bp;
    }

    public final void loadBillingSDK() {
        new Thread(new ActivityTaskRunner(this, 0)).start();
    }

    /**
     * Does nothing when bp is null. When bp is set but billing is not yet initialized, it shows a
     * toast. Otherwise it buys LIFE_TIME as an "inapp" product.
     */
    public final void loadPurchase() {
        if (this.bp != null) {
            if (!this.readyToPurchase) {
                Toast.makeText(this, "Something went wrong, please check internet or try again later", 1).show();
            } else {
                this.PRODUCT_ID = this.LIFE_TIME;
                BillingProcessor billingProcessor = this.bp;
                Checks.checkNotNull(billingProcessor);
                billingProcessor.purchase(this, this.PRODUCT_ID, "inapp");
            }
        }
    }

    public final void loadSubscription() {
        if (this.bp != null) {
            if (!this.readyToPurchase) {
                Toast.makeText(this, "Something went wrong, please check internet or try again later", 1).show();
            } else {
                // The subscription id comes from the string resource, the same one
                // checkIfUserIsSubscribed looks up in subscriptionsCache.
                this.PRODUCT_ID = getResources().getString(R.string.monthly_product_id);
                BillingProcessor billingProcessor = this.bp;
                Checks.checkNotNull(billingProcessor);
                billingProcessor.purchase(this, this.PRODUCT_ID, "subs");
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // AppPrefs is created here, before any billing work, because the listener callbacks and
        // checkIfUserIsSubscribed write premium through it.
        setSharedPrefs$tasbeeh_counter_v19_2_9__release(new AppPrefs(this));
    }

    @Override
    public void onDestroy() {
        BillingProcessor billingProcessor = this.bp;
        if (billingProcessor != null) {
            Checks.checkNotNull(billingProcessor);
            // The client is closed only when the processor reports it was initialized, and
            // super.onDestroy runs last in every case.
            if (billingProcessor.wasInitialized()) {
                Log.d("iabv3", "BillingClient can only be used once -- closing connection");
                billingProcessor.billingClient.b();
            }
        }
        super.onDestroy();
    }

    /**
     * Called by the listener right after readyToPurchase becomes true.
     */
    public abstract void onBillingInitialized();

    /**
     * Called after the premium flag has already been stored as true.
     */
    public abstract void onProductPurchased(String str, TransactionDetails transactionDetails);

    /**
     * May be called more than once per restore, once for each matching cached key.
     */
    public abstract void onPurchaseHistoryRestored();

    public final void setBp(BillingProcessor billingProcessor) {
        this.bp = billingProcessor;
    }

    public final String getLIFE_TIME() {
        return this.LIFE_TIME;
    }

    public final String getMONTHLY_SUBS() {
        return this.MONTHLY_SUBS;
    }

    public final String getPRODUCT_ID() {
        return this.PRODUCT_ID;
    }

    public final boolean getReadyToPurchase() {
        return this.readyToPurchase;
    }

    public final void setPRODUCT_ID(String str) {
        this.PRODUCT_ID = str;
    }

    public final void setReadyToPurchase(boolean z) {
        this.readyToPurchase = z;
    }
}
