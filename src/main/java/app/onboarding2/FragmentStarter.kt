package app.onboarding2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ads.nativead.NativeAdLoader
import kotlinx.coroutines.CoroutineScope

class FragmentStarter(
    private val loader: NativeAdLoader,
    private val fragment: OnboardingAdFullScreenFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // While the fragment is started, a ViewModelCollector sharing the same loader runs.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) { ViewModelCollector(loader, fragment).invoke(this) }
    }
}
