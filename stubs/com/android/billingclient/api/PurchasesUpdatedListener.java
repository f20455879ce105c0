// Stand-in for Play Billing's PurchasesUpdatedListener (not the real library): no purchase flow
// reaches a store here, so nothing calls it; the purchase results come from billing.BillingProcessor.
package com.android.billingclient.api;

public interface PurchasesUpdatedListener {
}
