/*
 * Exposes either a ComponentActivity's default view model provider factory or its view model store
 * through a no-argument function, chosen by variant. Each call reads the property from the
 * activity at that moment, with no caching.
 */
package app.profile

import androidx.activity.ComponentActivity
import kotlin.jvm.internal.Lambda

class StoreAccessor : Lambda<Any>, () -> Any {
    @JvmField
    val activity: ComponentActivity

    // 0 yields the view model factory, anything else the view model store
    @JvmField
    val variant: Int

    constructor(componentActivity: ComponentActivity, variant: Int) : super(0) {
        this.activity = componentActivity
        this.variant = variant
    }

    override fun invoke(): Any {
        when (this.variant) {
            0 -> {
                return this.activity.defaultViewModelProviderFactory
            }

            else -> {
                return this.activity.viewModelStore
            }
        }
    }
}
