// Stand-in for the in-app billing library's purchase details (not the real library).
package billing;

public final class TransactionDetails {
    public final String productId;

    public TransactionDetails(String productId) {
        this.productId = productId;
    }
}
