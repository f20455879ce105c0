package premium;

import android.util.Log;

import com.elrorex.tasbeehhcounter.ui.activities.PremiumActivity;

import java.util.List;

/**
 * Run on the UI thread with the weekly plan's product details (kind 14, the one the premium screen
 * makes): it logs them as they came from the store.
 */
public final class ListUpdateRunnable implements Runnable {
    public final int kind;
    public final List<?> list;
    public final PremiumActivity activity;

    public ListUpdateRunnable(int kind, List<?> list, PremiumActivity activity) {
        this.kind = kind;
        this.list = list;
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.d("TAG_error", "onSkuDetailsResponse: " + list.size() + " products");
    }
}
