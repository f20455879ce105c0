package app.onboarding2

import app.ads.nativead.NativeAdLoader
import bb.b_2
import kotlinx.coroutines.CoroutineScope

class FragmentStarter(
    private val loader: NativeAdLoader,
    private val fragment: OnboardingAdFullScreenFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Passes this fragment and a ViewModelCollector sharing the same loader to b_2.h0.
        b_2.h0(fragment, ViewModelCollector(loader, fragment))
    }
}
