package app.lansalor.async

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import adslot.OnboardingPage
import android.os.Bundle
import app.ads.PriceBannerLoader
import app.ads.SingleBannerLoader
import app.ads.banner.BannerAdHighFloorConfig
import app.ads.banner.BannerAdLoader
import app.ads.nativead.NativeAdLoader
import app.ads2.NativeAdPreloader
import app.onboarding3.OnboardingPageItem
import app.ui.binding.PremiumBinding
import com.elrorex.tasbeehhcounter.crousel.ImageCarousel
import com.elrorex.tasbeehhcounter.ui.activities.PremiumActivity
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import me.relex.circleindicator.CircleIndicator2
import app.ui.binding.HadeesBinding
import com.airbnb.lottie.LottieAnimationView
import com.elrorex.tasbeehhcounter.ui.activities.HadeesActivity
import com.google.android.material.tabs.TabLayout
import onboarding.BaseNativeAdFragment
import onboarding.BaseOnboardingFragment
import onboarding.OnboardingPagerActivity
import kotlin.jvm.functions.Function0

/**
 * Shared lazy initializer: [kind] selects which value is produced for [target] (5: a banner place's
 * load strategy; 21: the premium screen's binding). The kinds whose owners are not built yet wait in
 * unbuilt/app/lansalor/async/ComponentFactory.kt.
 */
class ComponentFactory(@JvmField val target: Any, @JvmField val kind: Int) : Function0<Any?> {
    fun getScreenType(): OnboardingPage {
        val extras: Bundle? = when (kind) {
            9 -> (target as app.onboarding2.OnboardingAdFragment).getArguments()
            else -> (target as app.onboarding4.OnboardingAdFragment).getArguments()
        }
        // Throws in both cases, when the fragment has no arguments Bundle and when the Bundle
        // lacks the key, so callers never receive null.
        return extras?.getSerializable("ARG_SCREEN_TYPE") as OnboardingPage? ?: throw IllegalArgumentException("No arguments for ARG_SCREEN_TYPE")
    }

    /**
     * Both branches look up the page entry at the fragment's own index in the parent activity, so
     * the fragment's position must match its entry in pages.
     */
    fun getOnboardingPage(): NativeAdLoader? {
        return when (kind) {
            6 -> {
                val base = target as BaseOnboardingFragment
                val activity = base.parentOnboarding as OnboardingPagerActivity
                val adapter = activity.pagerAdapter
                val helper = (adapter.pages[activity.indexOfChild(base)] as OnboardingPageItem).nativeAdHelper
                // Kind 6 returns the page's helper as is, which may be null.
                helper
            }
            else -> {
                val base = target as BaseNativeAdFragment
                val activity = base.parentOnboarding as OnboardingPagerActivity
                val adapter = activity.pagerAdapter
                val helper = (adapter.pages[activity.indexOfChild(base)] as OnboardingPageItem).nativeAdHelper
                // Kind 7 never returns null. It falls back to a view the fragment builds itself
                // when the page has no helper.
                helper ?: base.createAdView()
            }
        }
    }

    /**
     * Each kind casts target to one fixed type, so pairing a kind with the wrong target fails with
     * ClassCastException when the value is first requested.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // A high-floor config supplies two ad unit ids to one loader, while any other config
            // uses its single adId. Both take the same limit from the config.
            4 -> NativeAdPreloader.loaderFor((target as NativeAdLoader).config)
            5 -> {
                val config = (target as BannerAdLoader).adRequest
                // Same split as the native ad case, keyed on the banner config type. Banner type
                // and size are passed through either way.
                if (config is BannerAdHighFloorConfig) {
                    PriceBannerLoader(config.adUnitIdHighFloor, config.adUnitIdAllPrice, config.getBannerType(), config.getBannerSize())
                } else {
                    SingleBannerLoader(config.getIdAds(), config.getBannerType(), config.getBannerSize())
                }
            }
            6 -> getOnboardingPage()
            7 -> getOnboardingPage()
            21 -> {
                val inflater = (target as PremiumActivity).getLayoutInflater()
                val view = inflater.inflate(R.layout.activity_premium, null as ViewGroup?, false)
                val butnPurchaeNow = view.findViewById<View>(R.id.butnPurchaeNow) as TextView? ?: missingView(R.id.butnPurchaeNow, view)
                val carousel4 = view.findViewById<View>(R.id.carousel4) as ImageCarousel? ?: missingView(R.id.carousel4, view)
                val customIndicator = view.findViewById<View>(R.id.custom_indicator) as CircleIndicator2? ?: missingView(R.id.custom_indicator, view)
                val imgCross = view.findViewById<View>(R.id.imgCross) as ImageView? ?: missingView(R.id.imgCross, view)
                val imgDiamond = view.findViewById<View>(R.id.imgDiamond) as ImageView? ?: missingView(R.id.imgDiamond, view)
                val imgTag = view.findViewById<View>(R.id.imgTag) as ImageView? ?: missingView(R.id.imgTag, view)
                val llLife = view.findViewById<View>(R.id.llLife) as ConstraintLayout? ?: missingView(R.id.llLife, view)
                val llWeek = view.findViewById<View>(R.id.llWeek) as ConstraintLayout? ?: missingView(R.id.llWeek, view)
                val tvLifeTime = view.findViewById<View>(R.id.tvLifeTime) as TextView? ?: missingView(R.id.tvLifeTime, view)
                val tvWeekly = view.findViewById<View>(R.id.tvWeekly) as TextView? ?: missingView(R.id.tvWeekly, view)
                val tvWeeklyOFF = view.findViewById<View>(R.id.tvWeeklyOFF) as TextView? ?: missingView(R.id.tvWeeklyOFF, view)
                val tvsubscription = view.findViewById<View>(R.id.tvsubscription) as TextView? ?: missingView(R.id.tvsubscription, view)
                val txtLifePrice = view.findViewById<View>(R.id.txtLifePrice) as TextView? ?: missingView(R.id.txtLifePrice, view)
                val txtStart = view.findViewById<View>(R.id.txtStart) as TextView? ?: missingView(R.id.txtStart, view)
                val txtTrail = view.findViewById<View>(R.id.txtTrail) as TextView? ?: missingView(R.id.txtTrail, view)
                val txtTrailLife = view.findViewById<View>(R.id.txtTrailLife) as TextView? ?: missingView(R.id.txtTrailLife, view)
                val txtUnlock = view.findViewById<View>(R.id.txtUnlock) as TextView? ?: missingView(R.id.txtUnlock, view)
                val txtWeekPrice = view.findViewById<View>(R.id.txtWeekPrice) as TextView? ?: missingView(R.id.txtWeekPrice, view)
                // The layout root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                val constraintLayout = view as ConstraintLayout
                PremiumBinding(constraintLayout, butnPurchaeNow, carousel4, customIndicator, imgCross, llLife, llWeek, tvLifeTime, tvWeekly, tvWeeklyOFF, txtLifePrice, txtTrail, txtTrailLife, txtWeekPrice)
            }
            19 -> {
                val inflater = (target as HadeesActivity).getLayoutInflater()
                val view = inflater.inflate(R.layout.activity_hadees, null as ViewGroup?, false)
                val cardview = view.findViewById<CardView>(R.id.cardview) ?: missingView(R.id.cardview, view)
                val framlayoutAdHAdees = view.findViewById<FrameLayout>(R.id.framlayoutAdHAdees) ?: missingView(R.id.framlayoutAdHAdees, view)
                val imgBackArrowHadees = view.findViewById<ImageView>(R.id.imgBackArrowHadees) ?: missingView(R.id.imgBackArrowHadees, view)
                val imgPrimiumGraph = view.findViewById<LottieAnimationView>(R.id.imgPrimiumGraph) ?: missingView(R.id.imgPrimiumGraph, view)
                val tabLayout = view.findViewById<TabLayout>(R.id.tabLayout) ?: missingView(R.id.tabLayout, view)
                val tvHadees = view.findViewById<TextView>(R.id.tvHadees) ?: missingView(R.id.tvHadees, view)
                val viewPAger = view.findViewById<ViewPager>(R.id.viewPAger) ?: missingView(R.id.viewPAger, view)
                // The layout's root must be a ConstraintLayout, else ClassCastException.
                val constraintLayout = view as ConstraintLayout
                HadeesBinding(constraintLayout, framlayoutAdHAdees, imgBackArrowHadees, imgPrimiumGraph, tabLayout, viewPAger)
            }
            // Kinds 9 and 10 each read from their own fragment type.
            9, 10 -> getScreenType()
            else -> throw IllegalArgumentException("No value for kind $kind")
        }
    }

    /**
     * The return type Nothing lets a call sit on the right of ?: and still give the lookup a
     * non-null type. The message uses the full resource name in the form package:id/name instead
     * of the raw int. An id unknown to the resources makes getResourceName throw
     * Resources.NotFoundException instead.
     */
    private fun missingView(id: Int, root: View): Nothing {
        val resName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resName")
    }
}
