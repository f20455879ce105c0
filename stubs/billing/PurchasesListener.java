// Stand-in for the in-app billing library's owned-purchases listener (not the real library).
package billing;

public interface PurchasesListener {
    void onPurchasesSuccess();

    void onPurchasesError();
}
