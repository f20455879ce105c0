/*
 * Builds the native ad config for the second language screen of template 2 and logs two completion
 * events when the content is set up. createConfig returns null unless at least one of the four
 * template-2 LFO2 flags is on. Otherwise it looks for a preloaded 2-floor key, trying PreloadGate
 * first and then NativeAdPreloader, each in the order base, _1, _2. The key it finds, or the
 * all-price key when none is found, supplies the label and layout. The unit is either that floor
 * unit alone or a high-floor pair made of a floor id and the all-price id.
 */
package com.elrino.firstopen.vsltemplate2.language

import ads.banner.BannerAdUtils
import app.ads.nativead.NativeAdConfig
import app.ads.preload.PreloadGate
import app.firstopen.language.LanguageActivityBase
import app.ads2.NativeAdPreloader
import com.elrino.firstopen.core.ads.AdUnitId
import app.flags.Show202Lfo2NativeFlag
import app.flags.Show202Lfo2NativeHigh1Flag
import app.flags.Show202Lfo2NativeHigh2Flag
import app.flags.Show202Lfo2NativeHighFlag
import app.flags.TemplateConfigs
import placement.AdKeyResolver

class VslTemplate2Language2Activity : LanguageActivityBase(1) {
    
    override fun setupContent() {
        // The safe call skips both events when analytics is null. Both events are logged every
        // time setupContent runs.
        BannerAdUtils.analytics?.logEvent("complete_lfo2", null)
        BannerAdUtils.analytics?.logEvent("complete_lfo_flow", null)
    }
    
    override fun createConfig(): NativeAdConfig? {
        val flags = TemplateConfigs.template2
        val anyActive = flags.isEnabled(Show202Lfo2NativeHighFlag.instance) ||
            flags.isEnabled(Show202Lfo2NativeHigh1Flag.instance) ||
            flags.isEnabled(Show202Lfo2NativeHigh2Flag.instance) ||
            flags.isEnabled(Show202Lfo2NativeFlag.instance)

        if (anyActive) {
            // All three PreloadGate checks run before NativeAdPreloader is asked. So if the gate
            // only has _2 and the preloader has the base key, the _2 key wins. This stays null
            // only when neither source reports any of the three keys.
            val preloadedFloor = when {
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

            // This is resolved even when a floor was found. Its unit id is the second half of
            // every high-floor pair, and its key and layout are the fallbacks.
            val floorFallback = AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_LFO2_ALL_PRICE")
            var unit = floorFallback.adUnitId

            if (preloadedFloor != null) {
                // With the plain flag on, the result is the pair (floor id, all-price id). Both
                // units must be AdUnitIdSingle, or the cast throws ClassCastException. With the
                // plain flag off, a High flag must be on for this branch to run, and the floor
                // unit is used alone.
                unit = if (flags.isEnabled(Show202Lfo2NativeFlag.instance)) {
                    AdUnitId.AdUnitIdHighFloor(
                        (preloadedFloor.adUnitId as AdUnitId.AdUnitIdSingle).id,
                        (unit as AdUnitId.AdUnitIdSingle).id
                    )
                } else {
                    preloadedFloor.adUnitId
                }
            } else if (flags.isEnabled(Show202Lfo2NativeHighFlag.instance) ||
                flags.isEnabled(Show202Lfo2NativeHigh1Flag.instance) ||
                flags.isEnabled(Show202Lfo2NativeHigh2Flag.instance)
            ) {
                // If nothing was preloaded but a High flag is on, the pair always takes the base
                // 2FLOOR key's id, never _1 or _2. If only the plain flag is on, unit stays the
                // all-price unit.
                unit = AdUnitId.AdUnitIdHighFloor(
                    (AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_LFO2_2FLOOR").adUnitId as AdUnitId.AdUnitIdSingle).id,
                    (unit as AdUnitId.AdUnitIdSingle).id
                )
            }

            // Label and layout follow the preloaded floor even when the unit is a floor/default
            // pair.
            val label = preloadedFloor?.preloadKey ?: floorFallback.preloadKey
            val index = preloadedFloor?.layoutRes ?: floorFallback.layoutRes

            // The show flag repeats the anyActive test, so it is always true here.
            return NativeAdConfig(
                unit, 1, label,
                flags.isEnabled(Show202Lfo2NativeHighFlag.instance) ||
                flags.isEnabled(Show202Lfo2NativeHigh1Flag.instance) ||
                flags.isEnabled(Show202Lfo2NativeHigh2Flag.instance) ||
                flags.isEnabled(Show202Lfo2NativeFlag.instance),
                index
            )
        }

        // Reached only when none of the four flags is on.
        return null
    }
}
