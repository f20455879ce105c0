package app.ads2

import app.ads.model.LoadedNativeAd

/** State of one preload key. */
sealed interface AdState {
    class Ready(@JvmField val ad: LoadedNativeAd) : AdState
}

enum class LoadState : AdState { IDLE, PRELOADING, FINISHED }
