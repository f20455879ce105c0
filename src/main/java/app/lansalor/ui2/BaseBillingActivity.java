package app.lansalor.ui2;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import java.util.Objects;

import app.lansalor.support.AppPrefs;
import base.BaseActivity;
import billing.BillingEventListener;
import billing.BillingProcessor;
import billing.TransactionDetails;

/**
 * Base activity that owns the billing processor.
 * It builds the processor on a thread of its own when created and handles the billing library's
 * events: once connected, Buy may go ahead and the owned purchases are checked; a purchase turns
 * premium on.
 */
public abstract class BaseBillingActivity extends BaseActivity implements BillingEventListener {

    /**
     * Declared but only read into an unused local. No retry loop uses it.
     */
    public static final int RETRY_COUNT = 0;
    public final String lifetimeProductId = "life_time_purchase";
    public final String monthlyProductId = "monthly_subscription";
    public  BillingProcessor billingProcessor;
    public  boolean billingReady;
    public  String selectedProductId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appPrefs is set here, before any billing listener reads it.
        this.appPrefs = new AppPrefs(this);
        new Thread(new BillingSetupRunnable(this, 0)).start();
    }

    @Override
    public void onBillingInitialized() {
        Log.d("TAG_error", "onBillingInitialized: ");
        this.billingReady = true;
        new Thread(new BillingSetupRunnable(this, 1)).start();
    }

    @Override
    public void onBillingError(int responseCode, Throwable error) {
        Log.d("TAG_error", "onBillingError: " + responseCode + " : ");
        if (error != null) {
            Log.d("TAG_error", "onBillingError:..1 " + error + " : ");
        }
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        AppPrefs appPrefs = this.appPrefs;
        Objects.requireNonNull(appPrefs);
        appPrefs.setUserPremium(true);
        Toast.makeText(this, "Now your using premium version.", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onDestroy() {
        BillingProcessor billingManager = this.billingProcessor;
        if (billingManager != null) {
            // The connection is closed only when wasInitialized() is true. With a null processor
            // nothing is closed.
            if (billingManager.wasInitialized()) {
                Log.d("iabv3", "BillingClient can only be used once -- closing connection");
                billingManager.billingClient.endConnection();
            }
        }
        super.onDestroy();
    }

}
