// Stand-in for the in-app billing library's product details (not the real library): the store
// stand-in knows no product, so none is ever made.
package billing;

public final class SkuDetails {
    public String priceText;
}
