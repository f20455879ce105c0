// Stand-in for Play Billing's BillingClient (not the real library): no store can be reached here,
// so the connection is made at once, on the main thread as Play answers; what the store holds is
// answered by the billing library's stand-in (billing.BillingProcessor).
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class BillingClient {
    private boolean ready;

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            listener.onBillingSetupFinished();
        });
    }

    public void endConnection() {
        ready = false;
    }

    public static final class Builder {
        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }
}
