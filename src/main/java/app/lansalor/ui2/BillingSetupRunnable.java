/*
 * Does billing setup for BaseBillingActivity off the main thread, in one of two modes. Mode 0
 * builds a BillingProcessor, configures its handler, listener and the products and subscriptions
 * caches, and creates the billing client with BillingConfig as its purchase listener. It then
 * starts the connection and stores the processor on the activity. Any other mode runs after the
 * activity's onBillingInitialized; it asks for monthly subscription details and then checks owned
 * purchases through BillingInitListener. That mode needs the processor that mode 0 stored, or
 * requireNonNull throws.
 */
package app.lansalor.ui2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import java.util.Objects;

import billing.BillingConfig;
import billing.BillingProcessor;
import billing.PurchaseHistoryListener;
import billing.TransactionCache;

/**
 * Runnable that sets up billing client and initializes the billing processor.
 */
public final class BillingSetupRunnable implements Runnable {

    public final int mode;
    public final BaseBillingActivity owner;


    public BillingSetupRunnable(BaseBillingActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                BaseBillingActivity activity2 = this.owner;
                Context appCtx = activity2.getApplicationContext();

                BillingProcessor billingManager = new BillingProcessor(appCtx);
                billingManager.connectDelay = 1000L;
                billingManager.loggingEnabled = false;
                Looper looper = Looper.getMainLooper();
                // The handler is bound to the main looper, so whatever the processor posts through
                // it runs on the UI thread even though this runs on a worker thread.
                billingManager.handler = new Handler(looper);

                billingManager.licenseKey = "YOUR_GOOGLE_PLAY_LICENSE_KEY";
                // The activity handles the library's events (connected, purchased, error).
                billingManager.listener = activity2;

                Context context = billingManager.context;
                // Two separate caches hold one-time products and subscriptions.
                // BillingInitListener later reads the lifetime id from the first and the weekly id
                // from the second.
                TransactionCache billingCache = new TransactionCache(context, ".products.cache.v2_6");
                billingManager.productsCache = billingCache;

                Context context2 = billingManager.context;
                TransactionCache billingCache2 = new TransactionCache(context2, ".subscriptions.cache.v2_6");
                billingManager.subscriptionsCache = billingCache2;

                billingManager.skuListener = null;
                BillingConfig config = new BillingConfig(billingManager);

                // The builder gets the activity as its context, while the processor itself was
                // built with the application context.
                BillingClient.Builder builder1 = BillingClient.newBuilder(activity2);

                // The billing client's build() requires pending purchases to be enabled; here they
                // are enabled for one-time products.
                builder1.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build());
                builder1.setListener(config);

                billingManager.billingClient =  builder1.build();
                // startConnection is called only when isReady() returns false, so a client that
                // reports true is left as it is.
                if (!billingManager.billingClient.isReady()) {
                    // The processor is passed as the connection listener, so it is the one told
                    // when setup finishes or the service disconnects.
                    billingManager.billingClient.startConnection(billingManager);
                }
                // Only now can PremiumClickListener and the other mode see a processor; until then
                // Buy clicks return without doing anything.
                activity2.billingProcessor = billingManager;
                return;
            default:
                BaseBillingActivity activity = this.owner;

                int retryCount = BaseBillingActivity.RETRY_COUNT;
                // Any exception from the monthly subscription query is swallowed, so the
                // owned-purchases check below still runs.
                try {
                    BillingProcessor billingManager2 = activity.billingProcessor;
                    Objects.requireNonNull(billingManager2);
                    String productId = activity.getString(R.string.monthly_product_id);
                    // "subs" is the billing client's product type for subscriptions; one-time
                    // products use "inapp".
                    String constantInapp = "subs";
                    billingManager2.getSkuDetails(productId, constantInapp, new PurchaseHistoryListener());
                } catch (Exception ignored) {
                }

                BillingProcessor processor = activity.billingProcessor;
                Objects.requireNonNull(processor);
                // BillingInitListener sets the premium flag from the cached purchases, or clears
                // it if the purchase query fails.
                processor.checkPurchases(new BillingInitListener(activity));
                return;
        }
    }
}
