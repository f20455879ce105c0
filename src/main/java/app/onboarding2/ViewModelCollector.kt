package app.onboarding2

import app.ads.nativead.NativeAdLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

class ViewModelCollector(
    private val loader: NativeAdLoader,
    private val fragment: OnboardingAdFullScreenFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each state of the loader's read-only flow is handed to a ScreenStateCollector for this
        // fragment; a newer state drops the handling of an older one.
        val flow = loader.stateFlow.asStateFlow()
        flow.collectLatest { ScreenStateCollector(loader, fragment).invoke(it) }
    }
}
