// Stand-in for the in-app billing library's purchases-updated listener (not the real library):
// no purchase flow reaches a store here, so nothing calls it.
package billing;

import com.android.billingclient.api.PurchasesUpdatedListener;

public final class BillingConfig implements PurchasesUpdatedListener {
    public final BillingProcessor processor;

    public BillingConfig(BillingProcessor processor) {
        this.processor = processor;
    }
}
