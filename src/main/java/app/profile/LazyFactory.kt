/*
 * Supplies new AdManager instances through a no-argument function. Both variants construct
 * AdManager the same way, and the two shared companion instances differ only in their variant
 * value.
 */
package app.profile

import ads.interstitial.AdManager
import kotlin.jvm.internal.Lambda

class LazyFactory : Lambda<AdManager>, () -> AdManager {
    // Selects which instance this factory creates
    @JvmField
    val variant: Int

    constructor(variant: Int) : super(0) {
        this.variant = variant
    }

    override fun invoke(): AdManager {
        when (this.variant) {
            0 -> return AdManager()
            else -> return AdManager()
        }
    }

    companion object {
        @JvmField
        val FIRST_FACTORY: LazyFactory = LazyFactory(0)

        @JvmField
        val SECOND_FACTORY: LazyFactory = LazyFactory(1)
    }
}
