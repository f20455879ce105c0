/*
 * Reacts to each native ad load state for an onboarding full-screen fragment. Loading sets the
 * fragment's view-model value to false and a loaded result sets it to true. An error changes views
 * only while the loader has no shown ad. Any other state, such as a hidden result, changes
 * nothing.
 */
package app.onboarding2

import android.view.View
import app.ads.nativead.NativeAdLoader
import app.ads.result.AdResult
import app.ads.result.AdResultError
import app.ads.result.AdResultLoaded
import app.ads.result.AdResultLoading
import com.elrino.firstopen.vsltemplate2.onboarding.VslTemplate2OnboardingActivity
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import app.ads.result.AdResultHidden

class ScreenStateCollector(
    private val loader: NativeAdLoader,
    private val fragment: OnboardingAdFullScreenFragment
) : suspend (AdResult) -> Unit {

    override suspend fun invoke(state: AdResult) {
        when {
            state == AdResultLoading -> {
                // A running load reports false, a loaded ad true.
                fragment.getViewModel().value = false
            }
            state is AdResultLoaded -> {
                fragment.getViewModel().value = true
            }
            state == AdResultError -> {
                // If an ad is already shown, a failed load keeps the screen as it is; otherwise
                // the activity's indicator appears and the default full-screen view is hidden.
                if (loader.shownAd == null) {
                    // The cast throws if the host is not that onboarding activity or the fragment
                    // is detached.
                    val activity = fragment.getActivity() as VslTemplate2OnboardingActivity
                    activity.getIndicator().setVisibility(View.VISIBLE)
                    val view = fragment.requireView()
                        .findViewById<View>(
                            R.id.fullScreenDefaultView
                        )
                    view.setVisibility(View.GONE)
                }
            }
        }
    }
}
