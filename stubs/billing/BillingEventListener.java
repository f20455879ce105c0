// Stand-in for the in-app billing library's event handler (not the real library).
package billing;

public interface BillingEventListener {
    void onBillingInitialized();

    void onProductPurchased(String productId, TransactionDetails details);

    void onBillingError(int responseCode, Throwable error);
}
