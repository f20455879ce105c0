package app.ads.banner

import androidx.lifecycle.lifecycleScope
import app.ads3.AdLoadException
import app.ads3.Idle
import app.ads3.Loaded
import app.ads3.LoadedBanner
import app.ads3.Loading
import kotlinx.coroutines.launch

/**
 * Loads a banner with the place's strategy: a loaded banner becomes the place's state; a failure
 * leaves the banner it had, or none.
 */
fun loadBanner(loader: BannerAdLoader) {
    loader.state.value = Loading.INSTANCE
    loader.lifecycleOwner2.lifecycleScope.launch {
        when (val result = loader.getAdLoader().loadBanner(loader.activity)) {
            is LoadedBanner -> {
                loader.loadedBanner = result
                loader.state.value = Loaded(result)
                loader.adCallbacks.onAdLoaded()
            }
            is AdLoadException -> {
                loader.state.value = loader.loadedBanner?.let { Loaded(it) } ?: Idle.INSTANCE
                loader.adCallbacks.onAdFailedToLoad(result.adError)
            }
        }
    }
}
