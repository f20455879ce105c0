/*
 * Runs the first language screen of template 3. On creation it starts background loads and ad
 * preloads for later screens, and it also builds this screen's native ad config. onCreate always
 * launches loadLanguageFlow in lifecycleScope and launches loadConfig only under
 * EnableLanguageDupFlag; other preloads depend on flags and on the OB1 preload state. createConfig
 * picks a floor the same way the LFO2 screens do, but it takes its all-price unit and layout from
 * AdManager.config.langAds.lfo1 instead of a resolved key. Picking a language moves on to the
 * second language screen only when the duplicate-language flag is on.
 */
package com.elrino.firstopen.vsltemplate3.language

import admanager.AdManager
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import ads.banner.BannerAdUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ads.nativead.NativeAdConfig
import app.ads.preload.PreloadGate
import app.firstopen.language.LanguageActivityBase
import app.language.LanguageItem
import app.language2.loadConfig
import app.language2.loadLanguageFlow
import app.language2.preloadNative
import app.ads2.NativeAdPreloader
import app.onboarding.question.QuestionActivity
import com.elrino.firstopen.core.ads.AdUnitId
import remoteconfig.EnableLanguageDupFlag
import remoteconfig.RemoteFlags
import remoteconfig.ShowLfo1NativeFlag
import remoteconfig.ShowLfo1NativeHigh1Flag
import remoteconfig.ShowLfo1NativeHigh2Flag
import remoteconfig.ShowLfo1NativeHighFlag
import remoteconfig.ShowOnb3NativeHighFlag
import remoteconfig.ShowQes1NativeFlag
import remoteconfig.ShowQuestionScreenFlag
import app.vsl.template3.Template3LanguageModel
import placement.AdKeyResolver
import app.gate.TesterGate
import views.ViewFinder

class VslTemplate3Language1Activity : LanguageActivityBase(2) {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // Android requires super.onCreate to be called. It runs before any lifecycleScope work is
        // launched.
        super.onCreate(savedInstanceState)
        
        // This coroutine is tied to the activity's lifecycleScope, so it is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch {
            loadLanguageFlow(this@VslTemplate3Language1Activity)
        }

        val flags = RemoteFlags.vslTemplate3Flag
        if (flags.isEnabled(EnableLanguageDupFlag.INSTANCE)) {
            lifecycleScope.launch {
                loadConfig(this@VslTemplate3Language1Activity)
            }
        }

        // preloadNative runs on Dispatchers.IO only when all three OB1 2-floor keys are already
        // preloaded. If any one of them is missing, it is skipped.
        if (NativeAdPreloader.isPreloaded("PRELOAD_KEY_NATIVE_OB1_2FLOOR") &&
            NativeAdPreloader.isPreloaded("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1") &&
            NativeAdPreloader.isPreloaded("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2")
        ) {
            lifecycleScope.launch(Dispatchers.IO) {
                preloadNative(this@VslTemplate3Language1Activity)
            }
        }

        if (flags.isEnabled(ShowOnb3NativeHighFlag.INSTANCE)) {
            // The full-screen onboarding preload is requested directly from onCreate, not inside a
            // coroutine.
            NativeAdPreloader.preload(
                this,
                AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
            )
        }

        // Both ShowQuestionScreenFlag and ShowQes1NativeFlag must be on for the question preload
        // to be requested.
        if (flags.isEnabled(ShowQuestionScreenFlag.INSTANCE)) {
            if (flags.isEnabled(ShowQes1NativeFlag.INSTANCE)) {
                // The first question screen's native ad is preloaded, as the full-screen one is
                // above.
                NativeAdPreloader.preload(this, QuestionActivity.nativeConfig(0, true))
            }
        }
    }
    
    override fun setupContent() {
        BannerAdUtils.analytics?.logEvent("complete_lfo1", null)
        BannerAdUtils.analytics?.logEvent("complete_lfo_flow", null)
    }
    
    override fun createConfig(): NativeAdConfig? {
        val flags = RemoteFlags.vslTemplate3Flag
        val anyActive = flags.isEnabled(ShowLfo1NativeHighFlag.INSTANCE) ||
            flags.isEnabled(ShowLfo1NativeHigh1Flag.INSTANCE) ||
            flags.isEnabled(ShowLfo1NativeHigh2Flag.INSTANCE) ||
            flags.isEnabled(ShowLfo1NativeFlag.INSTANCE)

        if (anyActive) {
            // The order matters in the same way as on the LFO2 screens. A PreloadGate hit on any
            // key beats a NativeAdPreloader hit, and base beats _1, which beats _2.
            val preloadedFloor = when {
                PreloadGate.hasPreload("PRELOAD_KEY_NATIVE_LFO1_2FLOOR") -> AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_LFO1_2FLOOR")
                PreloadGate.hasPreload("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1") -> AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1")
                PreloadGate.hasPreload("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2") -> AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2")
                else -> {
                    when {
                        NativeAdPreloader.isPreloaded("PRELOAD_KEY_NATIVE_LFO1_2FLOOR") -> AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_LFO1_2FLOOR")
                        NativeAdPreloader.isPreloaded("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1") -> AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1")
                        NativeAdPreloader.isPreloaded("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2") -> AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2")
                        else -> null
                    }
                }
            }

            // An empty id list throws NoSuchElementException.
            val adsConfig = AdManager.config.langAds.lfo1
            val allPriceId = adsConfig.adUnitIds.first()
            // Wrapping the id directly means the pairs below need no cast on the all-price side.
            val allPriceUnit = AdUnitId.AdUnitIdSingle(allPriceId)
            // The variable is typed AdUnitId so it can later hold an AdUnitIdHighFloor pair.
            var unit: AdUnitId = allPriceUnit
            val allPriceLabel = "PRELOAD_KEY_NATIVE_LFO1_ALL_PRICE"
            // The fallback layout is the one chosen for language screen 1.
            val allPriceIndex = adsConfig.layoutFor(flags.getLayoutLanguage1())

            // The result of this check is not used.
            flags.isEnabled(ShowLfo1NativeFlag.INSTANCE)

            if (preloadedFloor != null) {
                // With the plain flag on, the result is (floor id, first lfo1 id). The floor unit
                // must be AdUnitIdSingle, or the cast throws. With the plain flag off, the floor
                // unit is used alone.
                unit = if (flags.isEnabled(ShowLfo1NativeFlag.INSTANCE)) {
                    AdUnitId.AdUnitIdHighFloor(
                        (preloadedFloor.adUnitId as AdUnitId.AdUnitIdSingle).id,
                        allPriceUnit.id
                    )
                } else {
                    preloadedFloor.adUnitId
                }
            } else if (flags.isEnabled(ShowLfo1NativeHighFlag.INSTANCE) ||
                flags.isEnabled(ShowLfo1NativeHigh1Flag.INSTANCE) ||
                flags.isEnabled(ShowLfo1NativeHigh2Flag.INSTANCE)
            ) {
                // With no preload found and a High flag on, the pair always uses the base LFO1
                // 2FLOOR id. With only the plain flag on, the single all-price unit stays.
                unit = AdUnitId.AdUnitIdHighFloor(
                    (AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_LFO1_2FLOOR").adUnitId as AdUnitId.AdUnitIdSingle).id,
                    allPriceUnit.id
                )
            }

            // With no preload found, the label is the fixed all-price key string, and the layout
            // comes from the lfo1 config.
            val label = preloadedFloor?.preloadKey ?: allPriceLabel
            val index = preloadedFloor?.layoutRes ?: allPriceIndex

            // The show flag matches anyActive, so it is always true here.
            return NativeAdConfig(
                unit, 1, label,
                flags.isEnabled(ShowLfo1NativeHighFlag.INSTANCE) ||
                flags.isEnabled(ShowLfo1NativeHigh1Flag.INSTANCE) ||
                flags.isEnabled(ShowLfo1NativeHigh2Flag.INSTANCE) ||
                flags.isEnabled(ShowLfo1NativeFlag.INSTANCE),
                index
            )
        }

        return null
    }
    
    override fun onLanguageChanged(item: LanguageItem) {
        // The cast throws ClassCastException if the item is not a Template3LanguageModel.
        val model = item as Template3LanguageModel
        val flags = RemoteFlags.vslTemplate3Flag

        // With the flag off, choosing a language does nothing in this method.
        if (flags.isEnabled(EnableLanguageDupFlag.INSTANCE)) {
            // complete_lfo1 is also logged by setupContent, so the event can be recorded more than
            // once in one visit.
            BannerAdUtils.analytics?.logEvent("complete_lfo1", null)
            launchActivity(VslTemplate3Language2Activity::class.java)
        }
    }
}
