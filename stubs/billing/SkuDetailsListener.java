// Stand-in for the in-app billing library's product-details listener (not the real library).
package billing;

import java.util.List;

public interface SkuDetailsListener {
    void onSkuDetailsResponse(List<? extends SkuDetails> products);

    void onSkuDetailsError(String error);
}
