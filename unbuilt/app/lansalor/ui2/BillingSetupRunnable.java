package app.lansalor.ui2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import billing.PurchaseHistoryListener;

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

    /**
     * The mode picks the work: 0 builds and stores a new billing processor, and any other value
     * runs queries on the existing one.
     */
    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                BaseBillingActivity activity2 = this.owner;
                fi.a_2.j(activity2, "this$0");
                Object manager = a5.k_2.l;
                Context appCtx = activity2.getApplicationContext();

                a5.k_2 billingManager = new a5.k_2(appCtx, 5);
                billingManager.c = 1000L;
                billingManager.j = false;
                Looper looper = Looper.getMainLooper();
                billingManager.k = new Handler(looper);

                billingManager.e = "YOUR_GOOGLE_PLAY_LICENSE_KEY";
                billingManager.h = new BillingInitListener(activity2);

                // Both caches are built from the context that the manager was just created with,
                // not from the activity.
                Context context = (Context) billingManager.b;
                a5.a_2 billingCache = new a5.a_2(context, ".products.cache.v2_6");
                billingManager.f = billingCache;

                Context context2 = (Context) billingManager.b;
                a5.a_2 billingCache2 = new a5.a_2(context2, ".subscriptions.cache.v2_6");
                billingManager.g = billingCache2;

                billingManager.i = null;
                a5.d_2 config = new a5.d_2(billingManager);

                BillingClient.Builder builder1 = new BillingClient.Builder(activity2);

                new PendingPurchasesParams.Builder(0);
                builder1.a = new PendingPurchasesParams();
                builder1.c = config;

                billingManager.d =  builder1.a();
                // g is called only when c() returns false, so a client that reports true is left
                // as it is.
                if (!billingManager.d.c()) {
                    billingManager.d.g(new l.n_2(billingManager, 19));
                }
                // The processor is stored only after its client exists; before this point other
                // code sees billingProcessor as null.
                activity2.billingProcessor = billingManager;
                return;
            default:
                BaseBillingActivity activity = this.owner;
                fi.a_2.j(activity, "this$0");

                int retryCount = BaseBillingActivity.RETRY_COUNT;
                // Any exception from the monthly subscription query is swallowed, so the p call
                // below still runs.
                try {
                    a5.k_2 billingManager2 = activity.billingProcessor;
                    fi.a_2.g(billingManager2);
                    String productId = activity.getString(R.string.monthly_product_id);
                    String constantInapp = "subs";
                    billingManager2.m(productId, constantInapp, new PurchaseHistoryListener());
                } catch (Exception ignored) {
                }

                a5.k_2 processor = activity.billingProcessor;
                fi.a_2.g(processor);
                processor.p(new BillingInitListener(activity));
                return;
        }
    }
}
