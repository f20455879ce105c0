package com.elrino.firstopen.vsltemplate3.language

import app.gate.TesterGate
import adtypes.AdType
import ads.AdUnitId
import android.os.Bundle
import ads.banner.BannerAdUtils
import com.facebook.appevents.g_2
import kotlinx.coroutines.launch
import app.firstopen.language.LanguageActivityBase
import languageitem.LanguageItem
import app.language2.ConfigLoadTask
import app.language2.LanguageFlowTask
import app.language2.NativePreloadTask
import app.ads2.NativeAdPreloader
import parcel.AdConfig
import preloadutil.PreloadChecks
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
import template3preload.PreloadManager
import views.ViewFinder
import wi.n0_2

/**
 * First language screen of template 3; it also starts preload and config work as soon as it is
 * created.
 */
class VslTemplate3Language1Activity : LanguageActivityBase(2) {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        ViewFinder.scopeOf(this).launch {
            LanguageFlowTask(this@VslTemplate3Language1Activity)
        }

        val flags = RemoteFlags.vslTemplate3Flag
        // The same flag decides in onLanguageChanged whether to move on to the second language
        // screen.
        if (flags.isEnabled(EnableLanguageDupFlag)) {
            ViewFinder.scopeOf(this).launch {
                ConfigLoadTask(this@VslTemplate3Language1Activity)
            }
        }

        val nativeAdPreloader = NativeAdPreloader.lock
        // The native preload task starts only when all three OB1 floor keys are present.
        if (PreloadChecks.hasKey(nativeAdPreloader, "PRELOAD_KEY_NATIVE_OB1_2FLOOR") &&
            PreloadChecks.hasKey(nativeAdPreloader, "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1") &&
            PreloadChecks.hasKey(nativeAdPreloader, "PRELOAD_KEY_NATIVE_OB1_2FLOOR_2")
        ) {
            ViewFinder.scopeOf(this).launch(n0_2.b) {
                NativePreloadTask(this@VslTemplate3Language1Activity)
            }
        }

        // The full-screen native is shown only when ShowOnb3NativeHighFlag is enabled.
        if (flags.isEnabled(ShowOnb3NativeHighFlag)) {
            ViewFinder.showFullScreen(
                nativeAdPreloader.getRemotePreloadedValue(),
                this,
                g_2.i("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
            )
        }

        if (flags.isEnabled(ShowQuestionScreenFlag)) {
            if (flags.isEnabled(ShowQes1NativeFlag)) {
                nativeAdPreloader.getRemotePreloadedValue()
                PreloadChecks.logTester(TesterGate.messageTester())
                // This path always ends in a NullPointerException.
                throw NullPointerException()
            }
        }
    }
    
    override fun setupContent() {
        BannerAdUtils.analytics?.a(null, "complete_lfo1")
        BannerAdUtils.analytics?.a(null, "complete_lfo_flow")
    }
    
    /**
     * Returns null unless at least one of the four LFO1 native flags is enabled.
     */
    override fun createConfig(): AdConfig? {
        val flags = RemoteFlags.vslTemplate3Flag
        val anyActive = flags.isEnabled(ShowLfo1NativeHighFlag) ||
            flags.isEnabled(ShowLfo1NativeHigh1Flag) ||
            flags.isEnabled(ShowLfo1NativeHigh2Flag) ||
            flags.isEnabled(ShowLfo1NativeFlag)

        if (anyActive) {
            // Local keys are tried first, in the order 2FLOOR, _1, _2. Remote preloaded values are
            // used only when none is found locally.
            val preloadedFloor = when {
                PreloadManager.isPreloaded("PRELOAD_KEY_NATIVE_LFO1_2FLOOR") -> AdType.nativeLfo1Floor()
                PreloadManager.isPreloaded("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1") -> AdType.nativeLfo1Floor1()
                PreloadManager.isPreloaded("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2") -> AdType.nativeLfo1Floor2()
                else -> {
                    val preloader = NativeAdPreloader.lock
                    when {
                        preloader.getRemotePreloadedValue().hasKey("PRELOAD_KEY_NATIVE_LFO1_2FLOOR") -> AdType.nativeLfo1Floor()
                        preloader.getRemotePreloadedValue().hasKey("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1") -> AdType.nativeLfo1Floor1()
                        preloader.getRemotePreloadedValue().hasKey("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2") -> AdType.nativeLfo1Floor2()
                        else -> null
                    }
                }
            }

            // Requires a tester config: a null config throws NullPointerException and an empty id
            // list throws NoSuchElementException.
            val adsConfig = TesterGate.messageTester().config!!.config
            val allPriceId = adsConfig.list.first()
            val allPriceUnit = AdUnitId.AdUnitIdSingle(allPriceId)
            var unit: AdUnitId = allPriceUnit
            val allPriceLabel = "PRELOAD_KEY_NATIVE_LFO1_ALL_PRICE"
            // The fallback index comes from the layout chosen for language screen 1.
            val allPriceIndex = adsConfig.getIndex(flags.getLayoutLanguage1())

            // The result of this check is not used.
            flags.isEnabled(ShowLfo1NativeFlag)

            // The cast assumes the preloaded floor unit is AdUnitIdSingle. When ShowLfo1NativeFlag
            // is enabled, the floor id is paired with the all-price id.
            if (preloadedFloor != null) {
                unit = if (flags.isEnabled(ShowLfo1NativeFlag)) {
                    AdUnitId.AdUnitIdDouble(
                        (preloadedFloor.adUnitId as AdUnitId.AdUnitIdSingle).id,
                        allPriceUnit.id
                    )
                } else {
                    preloadedFloor.adUnitId
                }
            } else if (flags.isEnabled(ShowLfo1NativeHighFlag) ||
                flags.isEnabled(ShowLfo1NativeHigh1Flag) ||
                flags.isEnabled(ShowLfo1NativeHigh2Flag)
            ) {
                // Without a preloaded floor, only the high flags build a pair. With just
                // ShowLfo1NativeFlag, the unit stays all-price.
                unit = AdUnitId.AdUnitIdDouble(
                    (AdType.nativeLfo1Floor().adUnitId as AdUnitId.AdUnitIdSingle).id,
                    allPriceUnit.id
                )
            }

            // Falls back to the fixed all-price label when nothing was preloaded.
            val label = preloadedFloor?.label ?: allPriceLabel
            val index = preloadedFloor?.index ?: allPriceIndex

            // The last argument matches anyActive, so it is always true here.
            return AdConfig(
                unit, index, label,
                flags.isEnabled(ShowLfo1NativeHighFlag) ||
                flags.isEnabled(ShowLfo1NativeHigh1Flag) ||
                flags.isEnabled(ShowLfo1NativeHigh2Flag) ||
                flags.isEnabled(ShowLfo1NativeFlag)
            )
        }

        return null
    }
    
    override fun onLanguageChanged(item: LanguageItem) {
        // Any item that is not a Template3LanguageModel throws ClassCastException.
        val model = item as Template3LanguageModel
        val flags = RemoteFlags.vslTemplate3Flag

        // With the flag off, choosing a language neither logs the event nor opens the second
        // screen.
        if (flags.isEnabled(EnableLanguageDupFlag)) {
            BannerAdUtils.analytics?.a(null, "complete_lfo1")
            launchActivity(VslTemplate3Language2Activity::class.java)
        }
    }
}
