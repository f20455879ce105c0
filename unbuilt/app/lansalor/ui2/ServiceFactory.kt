/*
 * Builds a new object chosen by index: 4 gives a CounterStore, 5 an ItemStore, and every other
 * index a new AdManager.
 */
package app.lansalor.ui2

import ads.interstitial.AdManager
import app.lansalor.counter.CounterStore
import app.lansalor.items.ItemStore

class ServiceFactory(private val index: Int) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0, 1, 2, 3 -> createHelper()
            4 -> CounterStore()
            5 -> ItemStore()
            else -> createHelper()
        }
    }

    fun createHelper(): AdManager = AdManager()
}
