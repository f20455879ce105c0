package com.elrino.firstopen.vsltemplate2.language

import adtypes.AdType
import ads.AdUnitId
import ads.banner.BannerAdUtils
import app.firstopen.language.LanguageActivityBase
import app.ads2.NativeAdPreloader
import parcel.AdConfig
import app.flags.Show202Lfo2NativeFlag
import app.flags.Show202Lfo2NativeHigh1Flag
import app.flags.Show202Lfo2NativeHigh2Flag
import app.flags.Show202Lfo2NativeHighFlag
import app.flags.TemplateConfigs
import template2preload.PreloadManager

/**
 * Second language screen of template 2; it reports completion of the whole language flow, not just
 * this step.
 */
class VslTemplate2Language2Activity : LanguageActivityBase(1) {
    
    override fun setupContent() {
        BannerAdUtils.analytics?.a(null, "complete_lfo2")
        BannerAdUtils.analytics?.a(null, "complete_lfo_flow")
    }
    
    /**
     * Returns null, so no native ad config, unless at least one of the four LFO2 native flags is
     * enabled.
     */
    override fun createConfig(): AdConfig? {
        val flags = TemplateConfigs.template2
        val anyActive = flags.isEnabled(Show202Lfo2NativeHighFlag) ||
            flags.isEnabled(Show202Lfo2NativeHigh1Flag) ||
            flags.isEnabled(Show202Lfo2NativeHigh2Flag) ||
            flags.isEnabled(Show202Lfo2NativeFlag)

        if (anyActive) {
            // Local preload keys are tried first, in the fixed order 2FLOOR, _1, _2, and the first
            // hit wins. Remote preloaded values are consulted only when none is found locally.
            val preloadedFloor = when {
                PreloadManager.isPreloaded("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") -> AdType.nativeLfo2Floor()
                PreloadManager.isPreloaded("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1") -> AdType.nativeLfo2Floor1()
                PreloadManager.isPreloaded("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2") -> AdType.nativeLfo2Floor2()
                else -> {
                    val preloader = NativeAdPreloader.lock
                    when {
                        preloader.getRemotePreloadedValue().hasKey("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") -> AdType.nativeLfo2Floor()
                        preloader.getRemotePreloadedValue().hasKey("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1") -> AdType.nativeLfo2Floor1()
                        preloader.getRemotePreloadedValue().hasKey("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2") -> AdType.nativeLfo2Floor2()
                        else -> null
                    }
                }
            }

            val floorFallback = AdType.nativeLfo2Default()
            var unit = floorFallback.adUnitId

            // The casts assume both units are AdUnitIdSingle; any other kind throws
            // ClassCastException.
            if (preloadedFloor != null) {
                unit = if (flags.isEnabled(Show202Lfo2NativeFlag)) {
                    AdUnitId.AdUnitIdDouble(
                        (preloadedFloor.adUnitId as AdUnitId.AdUnitIdSingle).id,
                        (unit as AdUnitId.AdUnitIdSingle).id
                    )
                } else {
                    preloadedFloor.adUnitId
                }
            } else if (flags.isEnabled(Show202Lfo2NativeHighFlag) ||
                flags.isEnabled(Show202Lfo2NativeHigh1Flag) ||
                flags.isEnabled(Show202Lfo2NativeHigh2Flag)
            ) {
                // With no preloaded floor, the high flags pair the base floor id with the default
                // id. With only Show202Lfo2NativeFlag, the unit stays the default.
                unit = AdUnitId.AdUnitIdDouble(
                    (AdType.nativeLfo2Floor().adUnitId as AdUnitId.AdUnitIdSingle).id,
                    (unit as AdUnitId.AdUnitIdSingle).id
                )
            }

            // Label and index follow the preloaded floor even when the unit is a floor/default
            // pair.
            val label = preloadedFloor?.label ?: floorFallback.label
            val index = preloadedFloor?.index ?: floorFallback.index

            // The last argument repeats the anyActive test, so it is always true here.
            return AdConfig(
                unit, index, label,
                flags.isEnabled(Show202Lfo2NativeHighFlag) ||
                flags.isEnabled(Show202Lfo2NativeHigh1Flag) ||
                flags.isEnabled(Show202Lfo2NativeHigh2Flag) ||
                flags.isEnabled(Show202Lfo2NativeFlag)
            )
        }

        return null
    }
}
