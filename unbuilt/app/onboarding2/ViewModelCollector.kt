package app.onboarding2

import app.ads.nativead.NativeAdLoader
import kotlinx.coroutines.CoroutineScope
import w7.i_2
import zi.k1_2

class ViewModelCollector(
    private val loader: NativeAdLoader,
    private val fragment: OnboardingAdFullScreenFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each state from the k1_2-wrapped loader flow is handed through i_2.P to a
        // ScreenStateCollector for this fragment.
        val flow = k1_2(loader.stateFlow)
        i_2.P(flow, ScreenStateCollector(loader, fragment))
    }
}
