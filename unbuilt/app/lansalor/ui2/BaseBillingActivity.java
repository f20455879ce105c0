package app.lansalor.ui2;

import android.os.Bundle;
import android.util.Log;

import app.lansalor.support.AppPrefs;
import base.BaseActivity;

/**
 * Base activity that owns the billing processor.
 */
public abstract class BaseBillingActivity extends BaseActivity {

    /**
     * Declared but only read into an unused local. No retry loop uses it.
     */
    public static final int RETRY_COUNT = 0;
    public final String lifetimeProductId = "life_time_purchase";
    public final String monthlyProductId = "monthly_subscription";
    public  a5.k_2 billingProcessor;
    public  boolean billingReady;
    public  String selectedProductId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appPrefs is set here, before any billing listener reads it.
        this.appPrefs = new AppPrefs(this);
    }

    @Override
    public final void onDestroy() {
        a5.k_2 billingManager = this.billingProcessor;
        if (billingManager != null) {
            fi.a_2.g(billingManager);
            // The connection is closed only when o() is true. With a null processor nothing is
            // closed.
            if (billingManager.o()) {
                Log.d("iabv3", "BillingClient can only be used once -- closing connection");
                billingManager.d.b();
            }
        }
        super.onDestroy();
    }

}
