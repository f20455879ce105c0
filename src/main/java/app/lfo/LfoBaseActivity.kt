/*
 * Drives a language-selection screen that two first-open flows share, switched by the constructor
 * value flow: 0 selects the first flow and every other value the second. createConfig turns
 * remote-config flags and the preload state of three floor keys into a native ad config, or
 * returns null when none of that flow's four native flags is enabled. onCreate calls the
 * superclass first and, in the first flow only, starts launchFlow plus flag-gated preloads for
 * later onboarding screens. onLanguageChanged and setupContent log completion events carrying the
 * milliseconds since the activity object was constructed. In the first flow, with
 * EnableLanguageDupFlag on, a language change also opens one of four second-flow screens, chosen
 * by which floor ads are already preloaded.
 */
package app.lfo

import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.ads.nativead.NativeAdConfig
import app.ads.preload.PreloadGate
import app.ads2.NativeAdPreloader
import app.firstopen.language.LanguageActivityBase
import app.language.LanguageItem
import app.remoteconfig.EnableLanguageDupFlag
import app.remoteconfig.EnableOnb1ScreenFlag
import app.remoteconfig.EnableOnb2ScreenFlag
import app.remoteconfig.EnableOnb3ScreenFlag
import app.remoteconfig.Lfo1NativeFlag
import app.remoteconfig.Lfo1NativeHigh1Flag
import app.remoteconfig.Lfo1NativeHigh2Flag
import app.remoteconfig.Lfo1NativeHighFlag
import app.remoteconfig.Lfo2NativeFlag
import app.remoteconfig.Lfo2NativeHigh1Flag
import app.remoteconfig.Lfo2NativeHigh2Flag
import app.remoteconfig.Lfo2NativeHighFlag
import app.remoteconfig.Onb3NativeHighFlag
import app.remoteconfig.VslConfigRegistry
import ads.banner.BannerAdUtils
import ads.preload.Preloader
import com.elrino.firstopen.core.ads.AdUnitId
import com.elrino.firstopen.vsltemplate4.language.language2.VslTemplate4Language21Activity
import com.elrino.firstopen.vsltemplate4.language.language2.VslTemplate4Language22Activity
import com.elrino.firstopen.vsltemplate4.language.language2.VslTemplate4Language23Activity
import com.elrino.firstopen.vsltemplate4.language.language2.VslTemplate4Language24Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import placement.AdKeyResolver

/**
 * Base screen for the language-first-open flows.
 * [flow] 0 selects the first flow, any other value the second.
 */
abstract class LfoBaseActivity(val flow: Int) : LanguageActivityBase(3) {

    /**
     * Captured when the instance is constructed, not in onCreate, so every engagement_time below
     * is measured in milliseconds from object creation.
     */
    val startTime = System.currentTimeMillis()

    /**
     * Used only to build the "is showing" debug log line in onCreate.
     */
    abstract fun screenName(): String

    /**
     * Final so subclasses cannot bypass the flag checks. A null result comes from the else branch
     * when none of the flow's four native flags is enabled.
     */
    final override fun createConfig(): NativeAdConfig? {
        return when (flow) {
            FLOW_LFO1 -> {
                val vslConfig = VslConfigRegistry.vslConfig
                if (vslConfig.isEnabled(Lfo1NativeHighFlag.instance) ||
                    vslConfig.isEnabled(Lfo1NativeHigh1Flag.instance) ||
                    vslConfig.isEnabled(Lfo1NativeHigh2Flag.instance) ||
                    vslConfig.isEnabled(Lfo1NativeFlag.instance)
                ) {
                    // Checks are ordered: all three keys are tried against
                    // Preloader.isNotPreloaded first, and only then against
                    // NativeAdPreloader.isPreloaded, taking 2FLOOR, _1, _2 in that order. For
                    // example, if 2FLOOR reports false and _1 reports true, the config resolved
                    // for _1 is used. If every check fails, the result is null.
                    val alternateAdConfig = when {
                        Preloader.isNotPreloaded("PRELOAD_KEY_NATIVE_LFO1_2FLOOR") -> AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_LFO1_2FLOOR")
                        Preloader.isNotPreloaded("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1") -> AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1")
                        Preloader.isNotPreloaded("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2") -> AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2")
                        NativeAdPreloader.isPreloaded("PRELOAD_KEY_NATIVE_LFO1_2FLOOR") -> AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_LFO1_2FLOOR")
                        NativeAdPreloader.isPreloaded("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1") -> AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1")
                        NativeAdPreloader.isPreloaded("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2") -> AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2")
                        else -> null
                    }
                    // This ALL_PRICE config is resolved unconditionally, because every branch of
                    // key below falls back to its unit id or its preloadKey and count.
                    val baseConfig = AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_LFO1_ALL_PRICE")
                    // The casts in this block require the resolved adUnitId values to be
                    // AdUnitIdSingle; any other subtype throws ClassCastException at runtime.
                    val key = when {
                        alternateAdConfig != null -> {
                            if (vslConfig.isEnabled(Lfo1NativeFlag.instance)) {
                                // With Lfo1NativeFlag on, the chosen floor id is paired with the
                                // ALL_PRICE id, for example AdUnitIdHighFloor(id of _1, id of
                                // ALL_PRICE). Without that flag, the floor's own unit id is used
                                // unchanged.
                                AdUnitId.AdUnitIdHighFloor(
                                    (alternateAdConfig.adUnitId as AdUnitId.AdUnitIdSingle).id,
                                    (baseConfig.adUnitId as AdUnitId.AdUnitIdSingle).id
                                )
                            } else {
                                alternateAdConfig.adUnitId
                            }
                        }
                        // Reached only when no floor key matched above, so the pair is always
                        // built from the 2FLOOR key rather than _1 or _2.
                        vslConfig.isEnabled(Lfo1NativeHighFlag.instance) ||
                                vslConfig.isEnabled(Lfo1NativeHigh1Flag.instance) ||
                                vslConfig.isEnabled(Lfo1NativeHigh2Flag.instance) -> {
                            val highFloors = AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_LFO1_2FLOOR")
                            AdUnitId.AdUnitIdHighFloor(
                                (highFloors.adUnitId as AdUnitId.AdUnitIdSingle).id,
                                (baseConfig.adUnitId as AdUnitId.AdUnitIdSingle).id
                            )
                        }
                        else -> {
                            baseConfig.adUnitId
                        }
                    }
                    // The preload key and count follow the same source as the unit id: the matched
                    // floor config when there is one, otherwise ALL_PRICE.
                    val placement = alternateAdConfig?.preloadKey ?: baseConfig.preloadKey
                    val priority = alternateAdConfig?.count ?: baseConfig.count
                    // canShowAd is always true here, because the enclosing check already needed
                    // one of these same flags.
                    NativeAdConfig(
                        adUnitId = key,
                        preloadKey = placement,
                        count = priority,
                        canShowAd = vslConfig.isEnabled(Lfo1NativeHighFlag.instance) ||
                                vslConfig.isEnabled(Lfo1NativeHigh1Flag.instance) ||
                                vslConfig.isEnabled(Lfo1NativeHigh2Flag.instance) ||
                                vslConfig.isEnabled(Lfo1NativeFlag.instance)
                    )
                } else null
            }
            else -> {
                // Mirrors the first-flow branch step for step, but reads the Lfo2 flags and the
                // LFO2 keys, so a change to one branch usually needs the same change in the other.
                val vslConfig = VslConfigRegistry.vslConfig
                if (vslConfig.isEnabled(Lfo2NativeHighFlag.instance) ||
                    vslConfig.isEnabled(Lfo2NativeHigh1Flag.instance) ||
                    vslConfig.isEnabled(Lfo2NativeHigh2Flag.instance) ||
                    vslConfig.isEnabled(Lfo2NativeFlag.instance)
                ) {
                    // Same ordering rule as the first flow: Preloader.isNotPreloaded over 2FLOOR,
                    // _1 and _2, then NativeAdPreloader.isPreloaded over the same three keys, else
                    // null.
                    val alternateAdConfig = when {
                        Preloader.isNotPreloaded("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") -> AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_LFO2_2FLOOR")
                        Preloader.isNotPreloaded("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1") -> AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1")
                        Preloader.isNotPreloaded("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2") -> AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2")
                        NativeAdPreloader.isPreloaded("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") -> AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_LFO2_2FLOOR")
                        NativeAdPreloader.isPreloaded("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1") -> AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1")
                        NativeAdPreloader.isPreloaded("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2") -> AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2")
                        else -> null
                    }
                    val baseConfig = AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_LFO2_ALL_PRICE")
                    val key = when {
                        alternateAdConfig != null -> {
                            if (vslConfig.isEnabled(Lfo2NativeFlag.instance)) {
                                AdUnitId.AdUnitIdHighFloor(
                                    (alternateAdConfig.adUnitId as AdUnitId.AdUnitIdSingle).id,
                                    (baseConfig.adUnitId as AdUnitId.AdUnitIdSingle).id
                                )
                            } else {
                                alternateAdConfig.adUnitId
                            }
                        }
                        vslConfig.isEnabled(Lfo2NativeHighFlag.instance) ||
                                vslConfig.isEnabled(Lfo2NativeHigh1Flag.instance) ||
                                vslConfig.isEnabled(Lfo2NativeHigh2Flag.instance) -> {
                            val highFloors = AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_LFO2_2FLOOR")
                            AdUnitId.AdUnitIdHighFloor(
                                (highFloors.adUnitId as AdUnitId.AdUnitIdSingle).id,
                                (baseConfig.adUnitId as AdUnitId.AdUnitIdSingle).id
                            )
                        }
                        else -> {
                            baseConfig.adUnitId
                        }
                    }
                    val placement = alternateAdConfig?.preloadKey ?: baseConfig.preloadKey
                    val priority = alternateAdConfig?.count ?: baseConfig.count
                    NativeAdConfig(
                        adUnitId = key,
                        preloadKey = placement,
                        count = priority,
                        canShowAd = vslConfig.isEnabled(Lfo2NativeHighFlag.instance) ||
                                vslConfig.isEnabled(Lfo2NativeHigh1Flag.instance) ||
                                vslConfig.isEnabled(Lfo2NativeHigh2Flag.instance) ||
                                vslConfig.isEnabled(Lfo2NativeFlag.instance)
                    )
                } else null
            }
        }
    }

    /**
     * Both branches call super.onCreate before anything else, so the base class is fully set up
     * before screenName or any lifecycleScope work runs.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        when (flow) {
            FLOW_LFO1 -> {
                super.onCreate(savedInstanceState)
                Log.d("FirstOpenSDK", "${screenName()} is showing")
                BannerAdUtils.analytics?.logEvent("lfo1_view", null)

                // launchFlow runs in lifecycleScope, so it is cancelled if the activity is
                // destroyed before the coroutine finishes.
                lifecycleScope.launch {
                    launchFlow()
                }
                val vslConfig = VslConfigRegistry.vslConfig
                // This preload runs on lifecycleScope's default dispatcher, unlike the two IO
                // launches further down.
                if (vslConfig.isEnabled(EnableLanguageDupFlag.instance)) {
                    lifecycleScope.launch {
                        Preloader.preloadFloorAd(this@LfoBaseActivity)
                    }
                }
                // The OB1 preload is skipped when PreloadGate.needsNativeOb1Floor reports true,
                // even if its screen flag is on.
                if (!PreloadGate.needsNativeOb1Floor() && vslConfig.isEnabled(EnableOnb1ScreenFlag.instance)) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        PreloadGate.preloadNativeOB1DoubleIds(this@LfoBaseActivity, "PRELOAD_KEY_NATIVE_OB1_2FLOOR", "PRELOAD_KEY_NATIVE_OB1_ALL_PRICE")
                    }
                }
                // All three conditions must hold before any full-screen onboarding ad is
                // preloaded.
                if (vslConfig.isEnabled(EnableOnb3ScreenFlag.instance) && PreloadGate.hasEntitlement() && !PreloadGate.needsNativeObFullScrFloor()) {
                    // When EnableOnb2ScreenFlag is on, only the 2FLOOR key is preloaded, and only
                    // if Onb3NativeHighFlag is also on. This call is made directly on the calling
                    // thread, not inside a coroutine.
                    if (vslConfig.isEnabled(EnableOnb2ScreenFlag.instance)) {
                        if (vslConfig.isEnabled(Onb3NativeHighFlag.instance)) {
                            PreloadGate.preloadAlternateAd(this, "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
                        }
                    } else {
                        // Without EnableOnb2ScreenFlag, both full-screen keys are passed to the
                        // double-id preload, which runs on Dispatchers.IO.
                        lifecycleScope.launch(Dispatchers.IO) {
                            PreloadGate.preloadNativeOB3DoubleIds(this@LfoBaseActivity, "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR", "PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
                        }
                    }
                }
            }
            else -> {
                // The second flow only logs its view event; it starts no flow coroutine and no
                // preloads.
                super.onCreate(savedInstanceState)
                Log.d("FirstOpenSDK", "${screenName()} is showing")
                BannerAdUtils.analytics?.logEvent("lfo2_view", null)
            }
        }
    }

    /**
     * The when has no else branch, so in the second flow a language change does nothing here. In
     * the first flow it also does nothing unless EnableLanguageDupFlag is on.
     */
    final override fun onLanguageChanged(event: LanguageItem) {
        when (flow) {
            FLOW_LFO1 -> {
                val vslConfig = VslConfigRegistry.vslConfig
                if (vslConfig.isEnabled(EnableLanguageDupFlag.instance)) {
                    BannerAdUtils.analytics?.logEvent("complete_lfo1", null)
                    val engagementTime = System.currentTimeMillis() - startTime
                    BannerAdUtils.analytics?.logEvent("lfo1_complete", bundleOf(
                        "engagement_time" to engagementTime
                    ))
                    // The next screen is the first LFO2 floor key that NativeAdPreloader does not
                    // report as preloaded. If 2FLOOR is ready but _1 is not, Language22 opens; if
                    // all three are ready, Language24 opens.
                    val hasAlternativeLfo2Floor = NativeAdPreloader.isPreloaded("PRELOAD_KEY_NATIVE_LFO2_2FLOOR")
                    launchActivity(
                        when {
                            !hasAlternativeLfo2Floor -> VslTemplate4Language21Activity::class.java
                            !NativeAdPreloader.isPreloaded("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1") -> VslTemplate4Language22Activity::class.java
                            !NativeAdPreloader.isPreloaded("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2") -> VslTemplate4Language23Activity::class.java
                            else -> VslTemplate4Language24Activity::class.java
                        }
                    )
                }
            }
        }
    }

    /**
     * Each flow logs its own completion event, then the shared complete_lfo_flow event, then the
     * elapsed time since startTime under engagement_time.
     */
    final override fun setupContent() {
        when (flow) {
            FLOW_LFO1 -> {
                BannerAdUtils.analytics?.logEvent("complete_lfo1", null)
                BannerAdUtils.analytics?.logEvent("complete_lfo_flow", null)
                val engagementTime = System.currentTimeMillis() - startTime
                BannerAdUtils.analytics?.logEvent("lfo1_complete", bundleOf(
                    "engagement_time" to engagementTime
                ))
            }
            else -> {
                BannerAdUtils.analytics?.logEvent("complete_lfo2", null)
                BannerAdUtils.analytics?.logEvent("complete_lfo_flow", null)
                val engagementTime = System.currentTimeMillis() - startTime
                BannerAdUtils.analytics?.logEvent("lfo2_complete", bundleOf(
                    "engagement_time" to engagementTime
                ))
            }
        }
    }

    /**
     * flow is compared only against FLOW_LFO1; any other integer, not just 1, selects the
     * second-flow branches.
     */
    companion object {
        private const val FLOW_LFO1 = 0
    }
}
