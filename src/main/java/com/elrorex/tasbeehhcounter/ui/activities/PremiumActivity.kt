package com.elrorex.tasbeehhcounter.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import app.lansalor.async.ComponentFactory
import app.lansalor.ui2.BaseBillingActivity
import app.lansalor.ui2.PremiumClickListener
import app.lansalor.ui2.SkuDetailsListener
import app.ui.binding.PremiumBinding
import com.elrorex.tasbih.counter.tasbeehhcounter.R

/**
 * The premium screen: the weekly and lifetime plans with the store's prices, the plan toggle, Buy
 * (BaseBillingActivity's processor) and close. Opened by the splash (extra isSplash), closing it
 * goes on to the main screen.
 */
class PremiumActivity : BaseBillingActivity() {

    companion object {
        const val code = 0
    }

    val lazyBinding: Lazy<Any?> = lazy(ComponentFactory(this, 21)::invoke)
    val binding: PremiumBinding get() = lazyBinding.value as PremiumBinding
    /** The chosen plan: true the weekly subscription, false the lifetime purchase. */
    @JvmField var isSubscription = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.imgCross.setOnClickListener(PremiumClickListener(this, 0))
        binding.butnPurchaeNow.setOnClickListener(PremiumClickListener(this, 1))
        binding.llWeek.setOnClickListener(PremiumClickListener(this, 2))
        binding.llLife.setOnClickListener(PremiumClickListener(this, 3))
        refreshPlans()
        onBackPressedDispatcher.addCallback(this) {
            if (intent.getBooleanExtra("isSplash", false)) startActivity(Intent(this@PremiumActivity, MainActivity::class.java))
            finish()
        }
    }

    /** Marks the chosen plan. */
    fun refreshPlans() {
        binding.llWeek.isSelected = isSubscription
        binding.llLife.isSelected = !isSubscription
    }

    /** Once billing is ready, asks the store for the prices of both plans. */
    override fun onBillingInitialized() {
        super.onBillingInitialized()
        billingProcessor.getSkuDetails(getString(R.string.weekly_product_id), "subs", SkuDetailsListener(this, 0))
        billingProcessor.getSkuDetails(lifetimeProductId, "inapp", SkuDetailsListener(this, 1))
    }
}
