package app.lansalor.async

import adslot.OnboardingPage
import android.os.Bundle
import app.ads.nativead.NativeAdLoader
import app.ads2.NativeAdPreloader
import app.onboarding3.OnboardingPageItem
import onboarding.BaseNativeAdFragment
import onboarding.BaseOnboardingFragment
import onboarding.OnboardingPagerActivity
import kotlin.jvm.functions.Function0

/**
 * Shared lazy initializer: [kind] selects which value is produced for [target]. The kinds whose
 * owners are not built yet wait in unbuilt/app/lansalor/async/ComponentFactory.kt.
 */
class ComponentFactory(@JvmField val target: Any, @JvmField val kind: Int) : Function0<Any?> {
    fun getScreenType(): OnboardingPage {
        val extras: Bundle? = when (kind) {
            9 -> (target as app.onboarding2.OnboardingAdFragment).getArguments()
            else -> (target as app.onboarding4.OnboardingAdFragment).getArguments()
        }
        // Throws in both cases, when the fragment has no arguments Bundle and when the Bundle
        // lacks the key, so callers never receive null.
        return extras?.getSerializable("ARG_SCREEN_TYPE") as OnboardingPage? ?: throw IllegalArgumentException("No arguments for ARG_SCREEN_TYPE")
    }

    /**
     * Both branches look up the page entry at the fragment's own index in the parent activity, so
     * the fragment's position must match its entry in pages.
     */
    fun getOnboardingPage(): NativeAdLoader? {
        return when (kind) {
            6 -> {
                val base = target as BaseOnboardingFragment
                val activity = base.parentOnboarding as OnboardingPagerActivity
                val adapter = activity.pagerAdapter
                val helper = (adapter.pages[activity.indexOfChild(base)] as OnboardingPageItem).nativeAdHelper
                // Kind 6 returns the page's helper as is, which may be null.
                helper
            }
            else -> {
                val base = target as BaseNativeAdFragment
                val activity = base.parentOnboarding as OnboardingPagerActivity
                val adapter = activity.pagerAdapter
                val helper = (adapter.pages[activity.indexOfChild(base)] as OnboardingPageItem).nativeAdHelper
                // Kind 7 never returns null. It falls back to a view the fragment builds itself
                // when the page has no helper.
                helper ?: base.createAdView()
            }
        }
    }

    /**
     * Each kind casts target to one fixed type, so pairing a kind with the wrong target fails with
     * ClassCastException when the value is first requested.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // A high-floor config supplies two ad unit ids to one loader, while any other config
            // uses its single adId. Both take the same limit from the config.
            4 -> NativeAdPreloader.loaderFor((target as NativeAdLoader).config)
            6 -> getOnboardingPage()
            7 -> getOnboardingPage()
            // Kinds 9 and 10 each read from their own fragment type.
            9, 10 -> getScreenType()
            else -> throw IllegalArgumentException("No value for kind $kind")
        }
    }
}
