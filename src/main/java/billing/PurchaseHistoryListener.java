package billing;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The product-details listener of the monthly price query that BillingSetupRunnable runs once
 * billing is ready: it reads the first price and keeps nothing.
 */
public final class PurchaseHistoryListener implements SkuDetailsListener {
    @Override
    public void onSkuDetailsError(String str) {
        Intrinsics.checkNotNullParameter(str, "error");
    }

    @Override
    public void onSkuDetailsResponse(List<? extends SkuDetails> list) {
        if (list != null) {
            if (!list.isEmpty()) {
                String priceText = list.get(0).priceText;
            }
        }
    }
}
