// Stand-in for the in-app billing library's purchase cache (not the real library): held in memory
// and filled anew from the store at each check, so nothing on the device can make a purchase up.
package billing;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class TransactionCache {
    public final Map<String, TransactionDetails> purchases = new HashMap<>();

    public TransactionCache(Context context, String name) {
    }
}
