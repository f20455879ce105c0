package com.elrorex.tasbeehhcounter.activities;

import java.util.List;

import checks.Checks;
import billing.SkuDetails;
import billing.SkuDetailsListener;

public final class BillingActivity$loadPrices$1 implements SkuDetailsListener {
    @Override
    public void onSkuDetailsError(String str) {
        Checks.checkParameterNotNull(str, "error");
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
