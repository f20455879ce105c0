package app.lansalor.async

import ads.loader.BaseAdLoader
import app.ads2.LoadOptions
import app.ads.nativead.NativeAdLoader
import com.elrorex.tasbeehhcounter.common.utils.MyApp
import injection.appModules
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

// Each selector value stands for a different callback that shares this class; target is what it captured.
// The selectors whose owners are not built yet wait in unbuilt/app/lansalor/async/DispatchingFunction1.kt.
class DispatchingFunction1(val target: Any?, val selector: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * The selector fixes the runtime type of p1; passing another type for that selector throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (selector) {
        2 -> runRetryAction(p1 as LoadOptions)
        14 -> initKoinForTests(p1 as KoinApplication)
        else -> throw IllegalArgumentException("No callback for selector $selector")
    }

    private fun runRetryAction(p1: LoadOptions) {
        // A preload starts only when preloading is enabled and the pool holds nothing for this
        // key, so a cached ad is never loaded twice.
        if (p1.enabled) {
            val d1 = target as NativeAdLoader
            val d0 = d1.adCache.getAds(d1.adId)
            if (d0.isEmpty()) {
                val adKey = d1.adId
                val config = d1.viewModelLazy.value as BaseAdLoader
                d1.adCache.preload(adKey, d1.context2, config, p1.count)
            }
        }
    }

    private fun initKoinForTests(p1: KoinApplication) {
        val app = target as MyApp
        // The application instance is registered as the Android context before the module list is
        // added.
        p1.androidContext(app)
        p1.modules(appModules)
    }
}
