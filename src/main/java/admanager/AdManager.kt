package admanager

import adslot.LangAdsConfig
import adslot.NativeAdSlot
import adslot.OnboardingAdPage
import adslot.OnboardingConfig
import adslot.OnboardingSegmentPage
import adslot.SplashAdsConfig
import android.util.Log
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import language.LocaleAdUnit

/** The ad places of the first-open flow, set by the splash on each start. */
class AdsConfig(
    @JvmField val splashAds: SplashAdsConfig,
    @JvmField val langAds: LangAdsConfig,
    @JvmField val onboarding: OnboardingConfig
) {
    fun splashAd(): SplashAdsConfig = splashAds
}

object AdManager {
    private var current: AdsConfig? = null

    /**
     * Set by the splash on each start. A first-open screen that the host starts without the splash
     * gets the bundled configuration.
     */
    var config: AdsConfig
        get() = current ?: firstOpenConfig().also { current = it }
        set(value) {
            current = value
        }

    val configured get() = current != null

    /** The bundled ad places of the first-open flow. */
    fun firstOpenConfig() =
        AdsConfig(
            splashAds = SplashAdsConfig(
                listOf(
                    "ca-app-pub-0000000000000000/0000000001",
                    "ca-app-pub-0000000000000000/0000000002"
                ),
                NativeAdSlot(
                    R.layout.custom_native_admod_medium,
                    R.layout.custom_native_admob_small,
                    listOf(
                        "ca-app-pub-0000000000000000/0000000003",
                        "ca-app-pub-0000000000000000/0000000004"
                    )
                ),
                listOf(
                    "ca-app-pub-0000000000000000/0000000005",
                    "ca-app-pub-0000000000000000/0000000006",
                    "ca-app-pub-0000000000000000/0000000007",
                    "ca-app-pub-0000000000000000/0000000008",
                    "ca-app-pub-0000000000000000/0000000009"
                ),
                NativeAdSlot(
                    R.layout.layout_onboarding_native_fullscreen,
                    null,
                    listOf(
                        "ca-app-pub-0000000000000000/0000000010",
                        "ca-app-pub-0000000000000000/0000000011",
                        "ca-app-pub-0000000000000000/0000000012",

                        )
                ),
                R.layout.layout_native_full_spl
            ),
            langAds = LangAdsConfig(
                NativeAdSlot(
                    R.layout.custom_native_admod_medium,
                    R.layout.custom_native_admob_small,
                    listOf(
                        "ca-app-pub-0000000000000000/0000000013",
                        "ca-app-pub-0000000000000000/0000000014",
                        "ca-app-pub-0000000000000000/0000000015",
                        "ca-app-pub-0000000000000000/0000000016",
                    )
                ),
                NativeAdSlot(
                    R.layout.custom_native_admod_medium,
                    R.layout.custom_native_admob_small,
                    listOf(
                        "ca-app-pub-0000000000000000/0000000017",
                        "ca-app-pub-0000000000000000/0000000018",
                        "ca-app-pub-0000000000000000/0000000019",
                        "ca-app-pub-0000000000000000/0000000020"
                    )
                ),
                listOf(
                    LocaleAdUnit(
                        "",
                        languageCode = "fr"
                    ),
                    LocaleAdUnit(
                        "",
                        languageCode = "en-US"
                    ),
                    LocaleAdUnit(
                        "",
                        languageCode = "hi"
                    ),
                    LocaleAdUnit(
                        "",
                        languageCode = "es"
                    ),
                    LocaleAdUnit(
                        "",
                        languageCode = "zh"
                    ),
                    LocaleAdUnit(
                        "",
                        languageCode = "pt-PT"
                    ),
                    LocaleAdUnit(
                        "",
                        languageCode = "ru"
                    ),
                    LocaleAdUnit(
                        "",
                        languageCode = "in"
                    ),
                    LocaleAdUnit(
                        "",
                        languageCode = "en-PH"
                    ), LocaleAdUnit(
                        "",
                        languageCode = "bn"
                    ),
                    LocaleAdUnit(
                        "",
                        languageCode = "pt-BR"
                    ),
                    LocaleAdUnit(
                        "",
                        languageCode = "af-ZA"
                    ),
                    LocaleAdUnit(
                        "",
                        languageCode = "de"
                    ),
                    LocaleAdUnit(
                        "",
                        languageCode = "en-CA"
                    ),
                    LocaleAdUnit(
                        "",
                        languageCode = "en-GB"
                    ),
                    LocaleAdUnit(
                        "",
                        languageCode = "ko"
                    ),
                    LocaleAdUnit(
                        "",
                        languageCode = "nl"
                    )
                )
            ),
            onboarding = OnboardingConfig(
                listOf(
                    OnboardingSegmentPage(
                        R.layout.fragment_onboarding_1,
                        listOf(
                            R.layout.fragment_onboarding_1_segment_1,
                            R.layout.fragment_onboarding_1_segment_2,
                            R.layout.fragment_onboarding_1_segment_3,
                            R.layout.fragment_onboarding_1_segment_4
                        ),
                        NativeAdSlot(
                            R.layout.layout_native_medium,
                            R.layout.custom_native_admob_small,
                            listOf(

                                "ca-app-pub-0000000000000000/0000000021",
                                "ca-app-pub-0000000000000000/0000000022",
                                "ca-app-pub-0000000000000000/0000000023",
                                "ca-app-pub-0000000000000000/0000000024"
                            )
                        )
                    ),
                    OnboardingSegmentPage(
                        R.layout.fragment_onboarding_2,
                        NativeAdSlot(
                            R.layout.layout_native_medium,
                            null,
                            listOf(
                                "ca-app-pub-0000000000000000/0000000025",
                                "ca-app-pub-0000000000000000/0000000026"
                            )
                        )
                    ),
                    OnboardingAdPage(
                        R.layout.fragment_onboarding_ad_full_screen,
                        NativeAdSlot(
                            R.layout.layout_onboarding_native_fullscreen,
                            null,
                            listOf(
                                "ca-app-pub-0000000000000000/0000000027",
                                "ca-app-pub-0000000000000000/0000000028",
                                "ca-app-pub-0000000000000000/0000000029",
                                "ca-app-pub-0000000000000000/0000000030",
                            )
                        )
                    ),
                    OnboardingSegmentPage(
                        R.layout.fragment_onboarding_4,
                        NativeAdSlot(
                            R.layout.layout_native_medium,
                            null,
                            listOf(
                                "ca-app-pub-0000000000000000/0000000031",

                                "ca-app-pub-0000000000000000/0000000032"
                            )
                        )
                    )
                )
            )
        )

    fun adContext(): AdsConfig = config

    fun load(splashAds: SplashAdsConfig) {
        log("Splash ads configured: ${splashAds.interIds.size} interstitial ids")
    }

    @JvmStatic
    fun log(message: String) {
        Log.d("FirstOpenSDK", message)
    }
}
