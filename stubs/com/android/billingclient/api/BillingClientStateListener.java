// Stand-in for Play Billing's BillingClientStateListener (not the real library): told when the
// connection to the store is made.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished();
}
