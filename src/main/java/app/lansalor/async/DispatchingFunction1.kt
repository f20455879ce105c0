/*
 * Routes several unrelated one-argument callbacks through one function class: invoke picks a
 * helper by selector, casting both the argument and the captured target to the types that helper
 * expects. The helpers toggle loading overlays on onboarding pages, close a theme screen and show
 * an ad, start an achievement action, preload native ads or configure Koin. A target that doesn't
 * match its selector fails only when called, with a ClassCastException at the cast.
 */
package app.lansalor.async

import ads.loader.BaseAdLoader
import android.view.View
import androidx.core.view.isVisible
import app.remoteconfig.EnableOnb4ScreenFlag
import app.remoteconfig.VslConfigRegistry
import app.salah.RoundLansalorFragment
import app.salah.ThemeFragment
import com.elrino.firstopen.vsltemplate2.onboarding.VslTemplate2OnboardingActivity
import com.elrino.firstopen.vsltemplate3.onboarding.VslTemplate3OnboardingActivity
import com.elrino.firstopen.vsltemplate4.onboarding.VslTemplate4OnboardingActivity
import com.elrorex.tasbeehhcounter.ui.activities.LansalorThemeActivity
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import app.ads2.LoadOptions
import app.ads.nativead.NativeAdLoader
import com.elrorex.tasbeehhcounter.analysis.ui.activitess.AchievementsActivty
import com.elrorex.tasbeehhcounter.common.utils.MyApp
import injection.appModules
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import android.location.Location
import com.elrino.firstopen.vsltemplate1.onboarding.VslFOOnboardingActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.tasks.CancellationTokenSource
import com.elrorex.tasbeehhcounter.ui.activities.MainActivity
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

// Each selector value stands for a different callback that shares this class; target is what it captured.
// The selectors whose owners are not built yet wait in unbuilt/app/lansalor/async/DispatchingFunction1.kt.
class DispatchingFunction1(val target: Any?, val selector: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Numeric arguments go through Number.toInt, so an Int or a Long such as 3L both reach the
     * helper as 3.
     */
    override fun invoke(p1: Any?): Any? = when (selector) {
        2 -> runRetryAction(p1 as LoadOptions)
        9 -> setLoadingVisible(p1 as Boolean)
        10 -> setLoadingVisible(p1 as Boolean)
        11 -> setLoadingVisible(p1 as Boolean)
        12 -> handleStreakReward((p1 as Number).toInt())
        14 -> initKoinForTests(p1 as KoinApplication)
        16 -> launchThemeActivity((p1 as Number).toInt())
        17 -> launchThemeActivity((p1 as Number).toInt())
        else -> throw IllegalArgumentException("No callback for selector $selector")
    }

    /**
     * newCount is not read; the activity's actionHelper proceeds with a ComponentFactory built
     * from this activity and 15.
     */
    fun handleStreakReward(newCount: Int) {
        with(target as AchievementsActivty) {
            val ad = actionHelper
            ad.proceed(this, ComponentFactory(this, 15)::invoke)
        }
    }

    /**
     * Nothing happens when enabled is false, and preload runs only while the cache holds no ads
     * for adId, so repeated calls with ads already cached trigger no loading.
     */
    private fun runRetryAction(p1: LoadOptions) {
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

    /**
     * The page is chosen by selector, not by the argument: 9 is template 2, 10 template 3 and any
     * other value, here 11, template 4.
     */
    fun setLoadingVisible(loading: Boolean) {
        when (selector) {
            9 -> with(target as app.onboarding2.OnboardingAdFullScreenFragment) {
                // Main content and the default full-screen view are always opposite; with loading
                // true the content hides, the default view shows and the container is VISIBLE.
                mainContent().isVisible = !loading
                val loadingView = requireView().findViewById<View>(R.id.fullScreenDefaultView)
                loadingView.isVisible = loading
                val activity = getActivity() as VslTemplate2OnboardingActivity
                // INVISIBLE rather than GONE keeps the container's layout space while it is
                // hidden.
                activity.fullScreenContainer().visibility = if (loading) View.VISIBLE else View.INVISIBLE
            }
            10 -> with(target as app.onboarding4.FullScreenAdOnboardingFragment) {
                mainContent().isVisible = !loading
                val loadingView = requireView().findViewById<View>(R.id.fullScreenDefaultView)
                loadingView.isVisible = loading
                val activity = getActivity() as VslTemplate3OnboardingActivity
                activity.fullScreenContainer().visibility = if (loading) View.VISIBLE else View.INVISIBLE
            }
            else -> with(target as app.onboarding.ad.OnboardingAdFragment) {
                mainContent().isVisible = !loading
                // Template 4 also hides its extra content while loading, and keeps it hidden when
                // the fourth onboarding screen follows.
                extraContent().isVisible = !loading && !VslConfigRegistry.vslConfig.isEnabled(EnableOnb4ScreenFlag.instance)
                val loadingView = requireView().findViewById<View>(R.id.fullScreenDefaultView)
                loadingView.isVisible = loading
                val activity = getActivity() as VslTemplate4OnboardingActivity
                activity.fullScreenContainer().visibility = if (loading) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    /**
     * Binds the MyApp target as the Android context of the given Koin application, then loads
     * appModules into it.
     */
    private fun initKoinForTests(p1: KoinApplication) {
        val app = target as MyApp
        p1.androidContext(app)
        p1.modules(appModules)
    }

    /**
     * The integer argument is ignored; selector 17 expects a ThemeFragment and any other value a
     * RoundLansalorFragment.
     */
    fun launchThemeActivity(p1: Int) {
        when (selector) {
            17 -> with(target as ThemeFragment) {
                // requireActivity would throw on a detached fragment, so a null activity skips the
                // whole step.
                if (getActivity() != null) {
                    // finish only asks for the activity to close, so the same activity is still
                    // used afterwards to show the ad.
                    requireActivity().finish()
                    val activity = getActivity() as LansalorThemeActivity
                    val ad = activity.actionHelper
                    ad.showAd(activity)
                }
            }
            else -> with(target as RoundLansalorFragment) {
                // Same steps as the ThemeFragment branch, for the other fragment type.
                if (getActivity() != null) {
                    requireActivity().finish()
                    val activity = getActivity() as LansalorThemeActivity
                    val ad = activity.actionHelper
                    ad.showAd(activity)
                }
            }
        }
    }
}
