/*
 * Supplies one of two values for an onboarding full-screen ad fragment, depending on the kind
 * given at construction. Kind 0 reads the page type from the fragment's arguments and fails when
 * it is absent. Any other kind builds a boolean MutableLiveData. That value is true when none of
 * the four full-screen native flags in the template config is enabled, or when the device is
 * offline and none of the four preload keys holds an ad.
 */
package app.onboarding2

import adslot.OnboardingPage
import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData
import app.flags.TemplateConfigs
import app.flags.Show303Onb3NativeFlag
import app.flags.Show303Onb3NativeHigh1Flag
import app.flags.Show303Onb3NativeHigh2Flag
import app.flags.Show303Onb3NativeHighFlag
import app.ads2.NativeAdPreloader

class ScreenArgsOrNetworkProvider(
    private val fragment: OnboardingAdFullScreenFragment,
    private val kind: Int
) : Function0<Any> {
    /**
     * Kind 0 returns the required screen type argument. Any other kind builds the page's state
     * (a MutableLiveData) from the network and flag state.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val arguments = fragment.arguments
                if (arguments != null) {
                    val screenArg = arguments.getSerializable("ARG_SCREEN_TYPE") as OnboardingPage?
                    if (screenArg != null) return screenArg
                }
                // A missing bundle and a missing or null entry both end here, so kind 0 never
                // returns null.
                throw IllegalArgumentException("No arguments for ARG_SCREEN_TYPE")
            }
            else -> {
                // requireActivity throws if the fragment is not attached, so this kind must only
                // be invoked while it is attached.
                val context: Context = fragment.requireActivity()
                val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                // Offline and none of the full-screen native ads is preloaded
                var offlineWithoutPreload = false
                // Null network info counts as offline, just like a disconnected network; when
                // online, the preloader is never queried and the flag stays false.
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                    val preloader = NativeAdPreloader.getInstance()
                    offlineWithoutPreload = !preloader.hasAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
                        && !preloader.hasAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
                        && !preloader.hasAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
                        && !preloader.hasAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
                }
                val config = TemplateConfigs.template2
                val anyNativeEnabled = config.isEnabled(Show303Onb3NativeHighFlag.instance)
                    || config.isEnabled(Show303Onb3NativeHigh1Flag.instance)
                    || config.isEnabled(Show303Onb3NativeHigh2Flag.instance)
                    || config.isEnabled(Show303Onb3NativeFlag.instance)
                // Worked example: online with only the high flag enabled gives false; with all
                // four flags off the result is true whatever the network state.
                MutableLiveData(!anyNativeEnabled || offlineWithoutPreload)
            }
        }
    }
}
