/*
 * Wraps the onboarding preload for one activity as a suspend function that takes a coroutine
 * scope, so it can run as a coroutine body.
 */
package app.onboarding2

import app.preload.OnboardingPreloader
import com.elrino.firstopen.vsltemplate2.onboarding.VslTemplate2OnboardingActivity
import kotlinx.coroutines.CoroutineScope

class OnboardingLoadTask(
    private val activity: VslTemplate2OnboardingActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        OnboardingPreloader.preload(activity)
    }
}
