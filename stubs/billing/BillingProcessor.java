// Stand-in for the in-app billing library's BillingProcessor (not the real library), which the app
// builds field by field and hands a Play Billing client. No store can be reached here: it knows
// no product details, owns nothing, and a purchase ends as "billing unavailable". Only test code,
// in this package, may make the store hold a product (ownedInStore): then the owned-purchases
// check finds it and buying it is reported as purchased.
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BillingProcessor implements BillingClientStateListener {
    /** The Play Billing response code of a purchase the store can't take. */
    static final int BILLING_UNAVAILABLE = 3;
    /** Product id to its type ("inapp" or "subs") for what the store holds for this user. */
    static final Map<String, String> ownedInStore = new ConcurrentHashMap<>();

    public final Context context;
    public long connectDelay;
    public boolean loggingEnabled;
    public Handler handler;
    public String licenseKey;
    public BillingEventListener listener;
    public TransactionCache productsCache;
    public TransactionCache subscriptionsCache;
    public SkuDetailsListener skuListener;
    public BillingClient billingClient;

    public BillingProcessor(Context context) {
        this.context = context;
    }

    public static TransactionDetails getPurchaseDetails(String productId, TransactionCache cache) {
        return cache.purchases.get(productId);
    }

    public boolean wasInitialized() {
        return billingClient != null && billingClient.isReady();
    }

    @Override
    public void onBillingSetupFinished() {
        listener.onBillingInitialized();
    }

    public void getSkuDetails(String productId, String type, SkuDetailsListener detailsListener) {
        handler.post(() -> detailsListener.onSkuDetailsResponse(new ArrayList<>()));
    }

    /** Fills both caches anew with what the store holds, then reports success. */
    public void checkPurchases(PurchasesListener purchasesListener) {
        productsCache.purchases.clear();
        subscriptionsCache.purchases.clear();
        ownedInStore.forEach((id, type) -> ("subs".equals(type) ? subscriptionsCache : productsCache).purchases.put(id, new TransactionDetails(id)));
        handler.post(purchasesListener::onPurchasesSuccess);
    }

    public void purchase(Activity activity, String productId, String type) {
        if (type.equals(ownedInStore.get(productId))) {
            TransactionDetails details = new TransactionDetails(productId);
            ("subs".equals(type) ? subscriptionsCache : productsCache).purchases.put(productId, details);
            handler.post(() -> listener.onProductPurchased(productId, details));
        } else {
            handler.post(() -> listener.onBillingError(BILLING_UNAVAILABLE, null));
        }
    }
}
