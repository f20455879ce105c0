/*
 * Builds the native ad config for the second language screen of template 3 and logs completion
 * events from setupContent. createConfig returns null unless one of the four ShowLfo2 flags in
 * RemoteFlags.vslTemplate3Flag is on. It then looks up a preloaded LFO2 2-floor key through
 * PreloadGate and then NativeAdPreloader. The result is either that floor unit, a pair of a floor
 * id and the all-price id, or the all-price unit alone. The label and layout come from the
 * preloaded key when there is one, and from the all-price key otherwise.
 */
package com.elrino.firstopen.vsltemplate3.language

import ads.banner.BannerAdUtils
import app.ads.nativead.NativeAdConfig
import app.ads.preload.PreloadGate
import app.firstopen.language.LanguageActivityBase
import app.ads2.NativeAdPreloader
import com.elrino.firstopen.core.ads.AdUnitId
import remoteconfig.RemoteFlags
import remoteconfig.ShowLfo2NativeFlag
import remoteconfig.ShowLfo2NativeHigh1Flag
import remoteconfig.ShowLfo2NativeHigh2Flag
import remoteconfig.ShowLfo2NativeHighFlag
import placement.AdKeyResolver

/**
 * Second language screen of template 3; it uses the LFO2 native places.
 */
class VslTemplate3Language2Activity : LanguageActivityBase(2) {

    override fun setupContent() {
        // Events are skipped when analytics is null; otherwise both are logged on every
        // setupContent call.
        BannerAdUtils.analytics?.logEvent("complete_lfo2", null)
        BannerAdUtils.analytics?.logEvent("complete_lfo_flow", null)
    }

    override fun createConfig(): NativeAdConfig? {
        val flags = RemoteFlags.vslTemplate3Flag
        val anyActive = flags.isEnabled(ShowLfo2NativeHighFlag.INSTANCE) ||
            flags.isEnabled(ShowLfo2NativeHigh1Flag.INSTANCE) ||
            flags.isEnabled(ShowLfo2NativeHigh2Flag.INSTANCE) ||
            flags.isEnabled(ShowLfo2NativeFlag.INSTANCE)

        if (anyActive) {
            // PreloadGate is checked for all three keys before NativeAdPreloader, and the keys are
            // tried in the order base, _1, _2. The result is null only when neither source has any
            // of them.
            val preloadedAlt = when {
                PreloadGate.hasPreload("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") -> AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_LFO2_2FLOOR")
                PreloadGate.hasPreload("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1") -> AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1")
                PreloadGate.hasPreload("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2") -> AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2")
                else -> {
                    when {
                        NativeAdPreloader.isPreloaded("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") -> AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_LFO2_2FLOOR")
                        NativeAdPreloader.isPreloaded("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1") -> AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1")
                        NativeAdPreloader.isPreloaded("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2") -> AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2")
                        else -> null
                    }
                }
            }

            // This resolved all-price entry is the second id in every pair and provides the
            // fallback label and layout.
            val altFallback = AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_LFO2_ALL_PRICE")
            var unit = altFallback.adUnitId

            if (preloadedAlt != null) {
                // The plain flag pairs the preloaded id with the all-price id, and both casts
                // require AdUnitIdSingle. Otherwise a High flag is on and the preloaded unit is
                // used alone.
                unit = if (flags.isEnabled(ShowLfo2NativeFlag.INSTANCE)) {
                    AdUnitId.AdUnitIdHighFloor(
                        (preloadedAlt.adUnitId as AdUnitId.AdUnitIdSingle).id,
                        (unit as AdUnitId.AdUnitIdSingle).id
                    )
                } else {
                    preloadedAlt.adUnitId
                }
            } else if (flags.isEnabled(ShowLfo2NativeHighFlag.INSTANCE) ||
                flags.isEnabled(ShowLfo2NativeHigh1Flag.INSTANCE) ||
                flags.isEnabled(ShowLfo2NativeHigh2Flag.INSTANCE)
            ) {
                // With nothing preloaded, a High flag always pairs the base 2FLOOR id with the
                // all-price id. If only the plain flag is on, the all-price unit is kept as is.
                unit = AdUnitId.AdUnitIdHighFloor(
                    (AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_LFO2_2FLOOR").adUnitId as AdUnitId.AdUnitIdSingle).id,
                    (unit as AdUnitId.AdUnitIdSingle).id
                )
            }

            // The label and layout follow the preloaded key even when the unit is a pair.
            val label = preloadedAlt?.preloadKey ?: altFallback.preloadKey
            val index = preloadedAlt?.layoutRes ?: altFallback.layoutRes

            // The show flag equals anyActive, so it is always true here.
            return NativeAdConfig(
                unit, 1, label,
                flags.isEnabled(ShowLfo2NativeHighFlag.INSTANCE) ||
                flags.isEnabled(ShowLfo2NativeHigh1Flag.INSTANCE) ||
                flags.isEnabled(ShowLfo2NativeHigh2Flag.INSTANCE) ||
                flags.isEnabled(ShowLfo2NativeFlag.INSTANCE),
                index
            )
        }

        return null
    }
}
