package adslot

import app.config.NativeLayout
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import java.io.Serializable
import language.LocaleAdUnit

/** A native ad place: its two layouts and its ad unit ids, high floors first. */
class NativeAdSlot(
    @JvmField val layout1: Int,
    @JvmField val layout2: Int?,
    @JvmField val adUnitIds: List<String>
) : Serializable {
    fun layoutFor(layout: NativeLayout): Int =
        if (layout == NativeLayout.LAYOUT_2 && layout2 != null) layout2 else layout1
}

/**
 * Splash ads: banner ids, the splash native, the interstitial ids, the full-screen native and the
 * layout of the full-screen native splash screen.
 */
class SplashAdsConfig(
    @JvmField val bannerIds: List<String>,
    @JvmField val nativeSlot: NativeAdSlot,
    @JvmField val interIds: List<String>,
    @JvmField val fullScreenSlot: NativeAdSlot,
    @JvmField val nativeSplashLayout: Int
)

/** Natives of the two language screens, the languages offered and the two question screens' natives. */
class LangAdsConfig(
    @JvmField val lfo1: NativeAdSlot,
    @JvmField val lfo2: NativeAdSlot,
    @JvmField val languages: List<LocaleAdUnit>,
    @JvmField val questions: NativeAdSlot = NativeAdSlot(
        R.layout.custom_native_admod_medium,
        null,
        listOf("ca-app-pub-0000000000000000/0000000033", "ca-app-pub-0000000000000000/0000000034")
    )
)

/** One onboarding page: its layout and its native ad place. */
sealed class OnboardingPage(@JvmField val layoutRes: Int, @JvmField val nativeSlot: NativeAdSlot) : Serializable

/** A content page, with the layouts of its segments. */
class OnboardingSegmentPage(
    layoutRes: Int,
    @JvmField val segments: List<Int>,
    nativeSlot: NativeAdSlot
) : OnboardingPage(layoutRes, nativeSlot) {
    constructor(layoutRes: Int, nativeSlot: NativeAdSlot) : this(layoutRes, emptyList(), nativeSlot)
}

/** The full-screen native ad page. */
class OnboardingAdPage(layoutRes: Int, nativeSlot: NativeAdSlot) : OnboardingPage(layoutRes, nativeSlot)

class OnboardingConfig(
    @JvmField val pages: List<OnboardingPage>,
    @JvmField val layoutId: Int = R.layout.activity_onboarding
)
