package com.elrino.firstopen.vsltemplate3.language

import adtypes.AdType
import ads.AdUnitId
import ads.banner.BannerAdUtils
import app.firstopen.language.LanguageActivityBase
import app.ads2.NativeAdPreloader
import parcel.AdConfig
import remoteconfig.RemoteFlags
import remoteconfig.ShowLfo2NativeFlag
import remoteconfig.ShowLfo2NativeHigh1Flag
import remoteconfig.ShowLfo2NativeHigh2Flag
import remoteconfig.ShowLfo2NativeHighFlag
import template3preload.PreloadManager

/**
 * Second language screen of template 3; it uses the Alt ad types under the same LFO2 preload keys.
 */
class VslTemplate3Language2Activity : LanguageActivityBase(2) {

    override fun setupContent() {
        BannerAdUtils.analytics?.a(null, "complete_lfo2")
        BannerAdUtils.analytics?.a(null, "complete_lfo_flow")
    }

    /**
     * Returns null unless at least one of the four LFO2 native flags is enabled.
     */
    override fun createConfig(): AdConfig? {
        val flags = RemoteFlags.vslTemplate3Flag
        val anyActive = flags.isEnabled(ShowLfo2NativeHighFlag) ||
            flags.isEnabled(ShowLfo2NativeHigh1Flag) ||
            flags.isEnabled(ShowLfo2NativeHigh2Flag) ||
            flags.isEnabled(ShowLfo2NativeFlag)

        if (anyActive) {
            // Local keys are tried first, in the order 2FLOOR, _1, _2. Remote preloaded values are
            // checked only when none matches locally.
            val preloadedAlt = when {
                PreloadManager.isPreloaded("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") -> AdType.nativeLfo2FloorAlt()
                PreloadManager.isPreloaded("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1") -> AdType.nativeLfo2FloorAlt1()
                PreloadManager.isPreloaded("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2") -> AdType.nativeLfo2FloorAlt2()
                else -> {
                    val preloader = NativeAdPreloader.lock
                    when {
                        preloader.getRemotePreloadedValue().hasKey("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") -> AdType.nativeLfo2FloorAlt()
                        preloader.getRemotePreloadedValue().hasKey("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1") -> AdType.nativeLfo2FloorAlt1()
                        preloader.getRemotePreloadedValue().hasKey("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2") -> AdType.nativeLfo2FloorAlt2()
                        else -> null
                    }
                }
            }

            val altFallback = AdType.nativeLfo2Alt()
            var unit = altFallback.adUnitId

            // The casts assume AdUnitIdSingle units; with ShowLfo2NativeFlag, the preloaded id is
            // paired with the Alt fallback id.
            if (preloadedAlt != null) {
                unit = if (flags.isEnabled(ShowLfo2NativeFlag)) {
                    AdUnitId.AdUnitIdDouble(
                        (preloadedAlt.adUnitId as AdUnitId.AdUnitIdSingle).id,
                        (unit as AdUnitId.AdUnitIdSingle).id
                    )
                } else {
                    preloadedAlt.adUnitId
                }
            } else if (flags.isEnabled(ShowLfo2NativeHighFlag) ||
                flags.isEnabled(ShowLfo2NativeHigh1Flag) ||
                flags.isEnabled(ShowLfo2NativeHigh2Flag)
            ) {
                // Without a preloaded unit, the high flags pair the base Alt floor id with the
                // fallback. ShowLfo2NativeFlag alone leaves the fallback unit unchanged.
                unit = AdUnitId.AdUnitIdDouble(
                    (AdType.nativeLfo2FloorAlt().adUnitId as AdUnitId.AdUnitIdSingle).id,
                    (unit as AdUnitId.AdUnitIdSingle).id
                )
            }

            val label = preloadedAlt?.label ?: altFallback.label
            val index = preloadedAlt?.index ?: altFallback.index

            // The last argument equals anyActive, so it is always true here.
            return AdConfig(
                unit, index, label,
                flags.isEnabled(ShowLfo2NativeHighFlag) ||
                flags.isEnabled(ShowLfo2NativeHigh1Flag) ||
                flags.isEnabled(ShowLfo2NativeHigh2Flag) ||
                flags.isEnabled(ShowLfo2NativeFlag)
            )
        }

        return null
    }
}
