package app.lfo

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ads.preload.PreloadGate
import app.ads2.NativeAdPreloader
import app.firstopen.language.LanguageActivityBase
import app.parcel.AdConfig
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
import ads.preload.Preloader
import analytics.Tracking
import chart.ChartEntry
import com.elrino.firstopen.core.ads.AdUnitId
import com.elrino.firstopen.vsltemplate4.language.language2.VslTemplate4Language21Activity
import com.elrino.firstopen.vsltemplate4.language.language2.VslTemplate4Language22Activity
import com.elrino.firstopen.vsltemplate4.language.language2.VslTemplate4Language23Activity
import com.elrino.firstopen.vsltemplate4.language.language2.VslTemplate4Language24Activity
import com.facebook.applinks.b_2
import d5.a_2
import events.LanguageEvent
import floors.FloorConfigs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.PrefUtils
import selection.LanguageSelected
import trace.Tracer

/**
 * Base screen for the language-first-open flows.
 * [flow] 0 selects the first flow, any other value the second.
 */
abstract class LfoBaseActivity(val flow: Int) : LanguageActivityBase(3) {

    /**
     * Set when the instance is constructed, so engagement time counts from construction, not from
     * onCreate. Created at 1000 ms and completed at 4500 ms gives 3500.
     */
    val startTime = System.currentTimeMillis()

    abstract fun screenName(): String

    /**
     * Returns null when none of the four native flags for this flow is enabled. Flow 0 reads only
     * the LFO1 flags and keys, and any other flow reads only the LFO2 ones.
     */
    final override fun createConfig(): AdConfig? {
        val lock = NativeAdPreloader.lock
        return when (flow) {
            FLOW_LFO1 -> {
                val vslConfig = VslConfigRegistry.vslConfig
                if (vslConfig.isEnabled(Lfo1NativeHighFlag.instance) ||
                    vslConfig.isEnabled(Lfo1NativeHigh1Flag.instance) ||
                    vslConfig.isEnabled(Lfo1NativeHigh2Flag.instance) ||
                    vslConfig.isEnabled(Lfo1NativeFlag.instance)
                ) {
                    // The order matters. The first floor key that is not yet preloaded wins. The
                    // store is checked, in the same order, only when all three are already
                    // preloaded. The result is null when no key matches either way.
                    val alternateAdConfig = when {
                        Preloader.isNotPreloaded("PRELOAD_KEY_NATIVE_LFO1_2FLOOR") -> FloorConfigs.lfo1Floor()
                        Preloader.isNotPreloaded("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1") -> FloorConfigs.lfo1Floor1()
                        Preloader.isNotPreloaded("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2") -> FloorConfigs.lfo1Floor2()
                        lock.store().contains("PRELOAD_KEY_NATIVE_LFO1_2FLOOR") -> FloorConfigs.lfo1Floor()
                        lock.store().contains("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1") -> FloorConfigs.lfo1Floor1()
                        lock.store().contains("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2") -> FloorConfigs.lfo1Floor2()
                        else -> null
                    }
                    val baseConfig = FloorConfigs.lfo1Base()
                    // Both ad units must be AdUnitIdSingle before they are combined, or the cast
                    // throws.
                    val key = when {
                        alternateAdConfig != null -> {
                            if (vslConfig.isEnabled(Lfo1NativeFlag.instance)) {
                                a_2(
                                    (alternateAdConfig.adUnit as AdUnitId.AdUnitIdSingle).b,
                                    (baseConfig.adUnit as AdUnitId.AdUnitIdSingle).b
                                )
                            } else {
                                alternateAdConfig.adUnit
                            }
                        }
                        // This branch is reached only with no alternate floor, so a high flag
                        // falls back to the first floor paired with the base unit.
                        vslConfig.isEnabled(Lfo1NativeHighFlag.instance) ||
                                vslConfig.isEnabled(Lfo1NativeHigh1Flag.instance) ||
                                vslConfig.isEnabled(Lfo1NativeHigh2Flag.instance) -> {
                            val highFloors = FloorConfigs.lfo1Floor()
                            a_2(
                                (highFloors.adUnit as AdUnitId.AdUnitIdSingle).b,
                                (baseConfig.adUnit as AdUnitId.AdUnitIdSingle).b
                            )
                        }
                        else -> {
                            baseConfig.adUnit
                        }
                    }
                    // Placement and priority come from the alternate floor when one was chosen.
                    // Otherwise they come from the base config.
                    val placement = alternateAdConfig?.placement ?: baseConfig.placement
                    val priority = alternateAdConfig?.priority ?: baseConfig.priority
                    // scaleMedia is always true here, because the enclosing check already needed
                    // one of these same flags.
                    AdConfig(
                        adUnit = key,
                        placement = placement,
                        priority = priority,
                        scaleMedia = vslConfig.isEnabled(Lfo1NativeHighFlag.instance) ||
                                vslConfig.isEnabled(Lfo1NativeHigh1Flag.instance) ||
                                vslConfig.isEnabled(Lfo1NativeHigh2Flag.instance) ||
                                vslConfig.isEnabled(Lfo1NativeFlag.instance)
                    )
                } else null
            }
            else -> {
                val vslConfig = VslConfigRegistry.vslConfig
                if (vslConfig.isEnabled(Lfo2NativeHighFlag.instance) ||
                    vslConfig.isEnabled(Lfo2NativeHigh1Flag.instance) ||
                    vslConfig.isEnabled(Lfo2NativeHigh2Flag.instance) ||
                    vslConfig.isEnabled(Lfo2NativeFlag.instance)
                ) {
                    // Same key order as the first flow: not-yet-preloaded keys first, then the
                    // store.
                    val alternateAdConfig = when {
                        Preloader.isNotPreloaded("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") -> FloorConfigs.lfo2Floor()
                        Preloader.isNotPreloaded("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1") -> FloorConfigs.lfo2Floor1()
                        Preloader.isNotPreloaded("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2") -> FloorConfigs.lfo2Floor2()
                        lock.store().contains("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") -> FloorConfigs.lfo2Floor()
                        lock.store().contains("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1") -> FloorConfigs.lfo2Floor1()
                        lock.store().contains("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2") -> FloorConfigs.lfo2Floor2()
                        else -> null
                    }
                    val baseConfig = FloorConfigs.lfo2Base()
                    val key = when {
                        alternateAdConfig != null -> {
                            if (vslConfig.isEnabled(Lfo2NativeFlag.instance)) {
                                a_2(
                                    (alternateAdConfig.adUnit as AdUnitId.AdUnitIdSingle).b,
                                    (baseConfig.adUnit as AdUnitId.AdUnitIdSingle).b
                                )
                            } else {
                                alternateAdConfig.adUnit
                            }
                        }
                        vslConfig.isEnabled(Lfo2NativeHighFlag.instance) ||
                                vslConfig.isEnabled(Lfo2NativeHigh1Flag.instance) ||
                                vslConfig.isEnabled(Lfo2NativeHigh2Flag.instance) -> {
                            val highFloors = FloorConfigs.lfo2Floor()
                            a_2(
                                (highFloors.adUnit as AdUnitId.AdUnitIdSingle).b,
                                (baseConfig.adUnit as AdUnitId.AdUnitIdSingle).b
                            )
                        }
                        else -> {
                            baseConfig.adUnit
                        }
                    }
                    val placement = alternateAdConfig?.placement ?: baseConfig.placement
                    val priority = alternateAdConfig?.priority ?: baseConfig.priority
                    AdConfig(
                        adUnit = key,
                        placement = placement,
                        priority = priority,
                        scaleMedia = vslConfig.isEnabled(Lfo2NativeHighFlag.instance) ||
                                vslConfig.isEnabled(Lfo2NativeHigh1Flag.instance) ||
                                vslConfig.isEnabled(Lfo2NativeHigh2Flag.instance) ||
                                vslConfig.isEnabled(Lfo2NativeFlag.instance)
                    )
                } else null
            }
        }
    }

    /**
     * super.onCreate runs first in both flows, before any logging or coroutine launch.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        when (flow) {
            FLOW_LFO1 -> {
                super.onCreate(savedInstanceState)
                Tracer.logger.log("${screenName()} is showing")
                Tracking.analytics?.a(null, "lfo1_view")

                // lifecycleScope cancels these jobs when the activity is destroyed.
                lifecycleScope.launch {
                    launchFlow()
                }
                val vslConfig = VslConfigRegistry.vslConfig
                if (vslConfig.isEnabled(EnableLanguageDupFlag.instance)) {
                    lifecycleScope.launch {
                        awaitAdCompletion()
                    }
                }
                if (!PreloadGate.needsNativeOb1Floor() && vslConfig.isEnabled(EnableOnb1ScreenFlag.instance)) {
                    // Floor preloading runs on the IO dispatcher, off the main thread.
                    lifecycleScope.launch(Dispatchers.IO) {
                        preloadNativeFloor()
                    }
                }
                // When the second onboarding screen is enabled, only the full-screen floor is
                // preloaded, and only under the high flag. Otherwise the first onboarding floor is
                // preloaded on IO.
                if (vslConfig.isEnabled(EnableOnb3ScreenFlag.instance) && PreloadGate.hasEntitlement() && !PreloadGate.needsNativeObFullScrFloor()) {
                    if (vslConfig.isEnabled(EnableOnb2ScreenFlag.instance)) {
                        if (vslConfig.isEnabled(Onb3NativeHighFlag.instance)) {
                            PreloadGate.preloadAlternateAd(this, "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
                        }
                    } else {
                        lifecycleScope.launch(Dispatchers.IO) {
                            preloadNativeOb1Floor()
                        }
                    }
                }
            }
            else -> {
                super.onCreate(savedInstanceState)
                Tracer.logger.log("${screenName()} is showing")
                Tracking.analytics?.a(null, "lfo2_view")
            }
        }
    }

    /**
     * Only flow 0 reacts to a language change. Other flows ignore the event.
     */
    final override fun onLanguageChanged(event: LanguageEvent) {
        when (flow) {
            FLOW_LFO1 -> {
                // The event must be a LanguageSelected, or the cast throws.
                val languageSelected = event as LanguageSelected
                val vslConfig = VslConfigRegistry.vslConfig
                if (vslConfig.isEnabled(EnableLanguageDupFlag.instance)) {
                    Tracking.analytics?.a(null, "complete_lfo1")
                    val engagementTime = System.currentTimeMillis() - startTime
                    Tracking.analytics?.a(b_2.c(
                        ChartEntry("engagement_time", engagementTime)
                    ), "lfo1_complete")
                    val preferences = NativeAdPreloader.lock
                    val hasAlternativeLfo2Floor = PrefUtils.hasKey(preferences, "PRELOAD_KEY_NATIVE_LFO2_2FLOOR")
                    // Picks the activity for the first LFO2 floor key missing from preferences.
                    // With all three present it picks Language24.
                    launchActivity(
                        when {
                            !hasAlternativeLfo2Floor -> VslTemplate4Language21Activity::class.java
                            !PrefUtils.hasKey(preferences, "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1") -> VslTemplate4Language22Activity::class.java
                            !PrefUtils.hasKey(preferences, "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2") -> VslTemplate4Language23Activity::class.java
                            else -> VslTemplate4Language24Activity::class.java
                        }
                    )
                }
            }
        }
    }

    /**
     * Both flows log complete_lfo_flow, each alongside its own completion event and engagement
     * time.
     */
    final override fun setupContent() {
        when (flow) {
            FLOW_LFO1 -> {
                Tracking.analytics?.a(null, "complete_lfo1")
                Tracking.analytics?.a(null, "complete_lfo_flow")
                val engagementTime = System.currentTimeMillis() - startTime
                Tracking.analytics?.a(b_2.c(
                    ChartEntry("engagement_time", engagementTime)
                ), "lfo1_complete")
            }
            else -> {
                Tracking.analytics?.a(null, "complete_lfo2")
                Tracking.analytics?.a(null, "complete_lfo_flow")
                val engagementTime = System.currentTimeMillis() - startTime
                Tracking.analytics?.a(b_2.c(
                    ChartEntry("engagement_time", engagementTime)
                ), "lfo2_complete")
            }
        }
    }

    companion object {
        /**
         * Any flow value other than this one is treated as the second flow.
         */
        private const val FLOW_LFO1 = 0
    }
}
