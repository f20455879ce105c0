/*
 * Produces one value on demand from a fixed target object, with the integer kind choosing what is
 * built, so the object can stand wherever a no-argument function returning Any? is expected.
 * invoke dispatches on kind and either answers inline, such as ad loaders and inflated screen
 * bindings, or hands off to getScreenType, getOnboardingPage or performNavigation, which switch on
 * the same kind again. Each branch casts target to the one type it needs, so a kind paired with
 * the wrong target fails with ClassCastException. Any kind without a branch in invoke throws
 * IllegalArgumentException.
 */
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
import views.ViewFinder
import app.stats.DataAnalysisFragment
import app.ui.binding.BadgeViewHolder
import binding.LevelRequirementsBinding
import android.widget.ProgressBar
import com.elrorex.tasbeehhcounter.analysis.ui.activitess.AchievementsActivty
import com.elrorex.tasbeehhcounter.analysis.ui.activitess.LevelRequirementsActivity
import com.elrorex.tasbeehhcounter.analysis.ui.activitess.ProfileActivity
import com.google.android.material.progressindicator.CircularProgressIndicator
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrorex.tasbeehhcounter.ui.activities.LanguageActivity
import app.onboarding.OnboardingFragment
import ads.loader.HighFloorAdLoader
import ads.loader.SingleAdLoader

/**
 * Shared lazy initializer: [kind] selects which value is produced for [target] (5: a banner place's
 * load strategy; 21: the premium screen's binding). The kinds whose owners are not built yet wait in
 * unbuilt/app/lansalor/async/ComponentFactory.kt.
 */
class ComponentFactory(@JvmField val target: Any, @JvmField val kind: Int) : Function0<Any?> {
    /**
     * Kind 9 reads the arguments of an app.onboarding2.OnboardingAdFragment, and every other kind
     * reads those of an app.onboarding4.OnboardingAdFragment; invoke only reaches this method for
     * kinds 9 and 10. When the arguments are null or lack ARG_SCREEN_TYPE, the elvis turns the
     * null into an IllegalArgumentException, so callers never get null. A stored value of some
     * other type fails the cast with ClassCastException instead.
     */
    fun getScreenType(): OnboardingPage {
        val extras: Bundle? = when (kind) {
            9 -> (target as app.onboarding2.OnboardingAdFragment).getArguments()
            else -> (target as app.onboarding4.OnboardingAdFragment).getArguments()
        }
        return extras?.getSerializable("ARG_SCREEN_TYPE") as OnboardingPage? ?: throw IllegalArgumentException("No arguments for ARG_SCREEN_TYPE")
    }

    /**
     * Finds the page item whose index in the pager adapter's pages matches the fragment's index
     * reported by the parent OnboardingPagerActivity, and returns that item's nativeAdHelper. Kind
     * 6 expects a BaseOnboardingFragment and may return null; any other kind expects a
     * BaseNativeAdFragment. parentOnboarding must be an OnboardingPagerActivity or the cast
     * throws.
     */
    fun getOnboardingPage(): NativeAdLoader? {
        return when (kind) {
            6 -> {
                val base = target as BaseOnboardingFragment
                val activity = base.parentOnboarding as OnboardingPagerActivity
                val adapter = activity.pagerAdapter
                val helper = (adapter.pages[activity.indexOfChild(base)] as OnboardingPageItem).nativeAdHelper
                helper
            }
            else -> {
                val base = target as BaseNativeAdFragment
                val activity = base.parentOnboarding as OnboardingPagerActivity
                val adapter = activity.pagerAdapter
                val helper = (adapter.pages[activity.indexOfChild(base)] as OnboardingPageItem).nativeAdHelper
                // Unlike kind 6, this branch never returns a null helper: when the page item has
                // none, the fragment's own createAdView() result is returned instead.
                helper ?: base.createAdView()
            }
        }
    }

    /**
     * Kinds 4 to 7 yield ad objects and kinds 9 and 10 a screen type. Kinds 16, 17, 19 and 21
     * inflate a layout and return its binding, and kinds 15 and 18 start an activity and yield
     * Unit. Calling invoke for a binding kind twice inflates a fresh view tree each time.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // The loader choice for native ads is left to NativeAdPreloader, keyed by the target
            // loader's config.
            4 -> NativeAdPreloader.loaderFor((target as NativeAdLoader).config)
            5 -> {
                val config = (target as BannerAdLoader).adRequest
                // A high-floor config carries two ad unit ids, the high-floor one and the
                // all-price one, and gets a PriceBannerLoader. Any other config supplies a single
                // id through getIdAds(). Both loaders take the same banner type and size from the
                // config.
                if (config is BannerAdHighFloorConfig) {
                    PriceBannerLoader(config.adUnitIdHighFloor, config.adUnitIdAllPrice, config.getBannerType(), config.getBannerSize())
                } else {
                    SingleBannerLoader(config.getIdAds(), config.getBannerType(), config.getBannerSize())
                }
            }
            // Kinds 6 and 7 share one method; the difference between them is decided inside
            // getOnboardingPage by kind.
            6 -> getOnboardingPage()
            7 -> getOnboardingPage()
            // Runs the kind-15 branch of performNavigation, which opens the level requirements
            // screen from an AchievementsActivty. Unit is returned so that invoke always has a
            // value.
            15 -> {
                performNavigation()
                Unit
            }
            16 -> {
                // The layout is inflated with no parent and without attaching, so the returned
                // tree is detached; the caller is left to install the binding's root as its
                // content.
                val inflater = (target as LevelRequirementsActivity).getLayoutInflater()
                val view = inflater.inflate(R.layout.activity_level_requirements, null as ViewGroup?, false)
                // Each lookup returns the child typed as the layout must declare it. An absent id
                // goes to missingView, which throws NullPointerException naming the resource, and
                // a view of another class fails the cast. So every id looked up here must exist in
                // activity_level_requirements with a matching type.
                val imgPrimiumLevel = ViewFinder.findChildViewById(R.id.imgPrimiumLevel, view) as LottieAnimationView? ?: missingView(R.id.imgPrimiumLevel, view)
                val imgStarsOne = ViewFinder.findChildViewById(R.id.imgStarsOne, view) as ImageView? ?: missingView(R.id.imgStarsOne, view)
                val imgStarsSecond = ViewFinder.findChildViewById(R.id.imgStarsSecond, view) as ImageView? ?: missingView(R.id.imgStarsSecond, view)
                val imgStarsThird = ViewFinder.findChildViewById(R.id.imgStarsThird, view) as ImageView? ?: missingView(R.id.imgStarsThird, view)
                val imgbackLevel = ViewFinder.findChildViewById(R.id.imgbackLevel, view) as ImageView? ?: missingView(R.id.imgbackLevel, view)
                val progressBArNumberofCounts = ViewFinder.findChildViewById(R.id.progressBArNumberofCounts, view) as ProgressBar? ?: missingView(R.id.progressBArNumberofCounts, view)
                val progressBarLogin = ViewFinder.findChildViewById(R.id.progressBarLogin, view) as ProgressBar? ?: missingView(R.id.progressBarLogin, view)
                val progressBarTime = ViewFinder.findChildViewById(R.id.progressBarTime, view) as ProgressBar? ?: missingView(R.id.progressBarTime, view)
                val progressOverAll = ViewFinder.findChildViewById(R.id.progressOverAll, view) as CircularProgressIndicator? ?: missingView(R.id.progressOverAll, view)
                val totalCountsAnalysis = ViewFinder.findChildViewById(R.id.totalCountsAnalysis, view) as TextView? ?: missingView(R.id.totalCountsAnalysis, view)
                val tvAchivement = ViewFinder.findChildViewById(R.id.tvAchivement, view) as TextView? ?: missingView(R.id.tvAchivement, view)
                val tvCountsTarget = ViewFinder.findChildViewById(R.id.tvCountsTarget, view) as TextView? ?: missingView(R.id.tvCountsTarget, view)
                val tvDays = ViewFinder.findChildViewById(R.id.tvDays, view) as TextView? ?: missingView(R.id.tvDays, view)
                val tvNumberOfCounts = ViewFinder.findChildViewById(R.id.tvNumberOfCounts, view) as TextView? ?: missingView(R.id.tvNumberOfCounts, view)
                val tvProgressOverAll = ViewFinder.findChildViewById(R.id.tvProgressOverAll, view) as TextView? ?: missingView(R.id.tvProgressOverAll, view)
                val tvTenk = ViewFinder.findChildViewById(R.id.tvTenk, view) as TextView? ?: missingView(R.id.tvTenk, view)
                val tvTime = ViewFinder.findChildViewById(R.id.tvTime, view) as TextView? ?: missingView(R.id.tvTime, view)
                val tvTotalDays = ViewFinder.findChildViewById(R.id.tvTotalDays, view) as TextView? ?: missingView(R.id.tvTotalDays, view)
                val tvTotalTime = ViewFinder.findChildViewById(R.id.tvTotalTime, view) as TextView? ?: missingView(R.id.tvTotalTime, view)
                // The layout's root must be a ConstraintLayout; any other root class makes this
                // cast throw ClassCastException.
                val constraintLayout = view as ConstraintLayout
                // Arguments are positional, so their order has to match the
                // LevelRequirementsBinding constructor's parameter order; swapping two views of
                // the same class would compile and bind the wrong widget.
                LevelRequirementsBinding(constraintLayout, imgPrimiumLevel, imgStarsOne, imgStarsSecond, imgStarsThird, imgbackLevel, progressBArNumberofCounts, progressBarLogin, progressBarTime, progressOverAll, tvCountsTarget, tvProgressOverAll, tvTenk, tvTotalDays, tvTotalTime)
            }
            17 -> {
                // Same pattern as kind 16 for activity_profile: every listed id must be present
                // with the declared class before BadgeViewHolder is built.
                val inflater = (target as ProfileActivity).getLayoutInflater()
                val view = inflater.inflate(R.layout.activity_profile, null as ViewGroup?, false)
                val cdEditText = ViewFinder.findChildViewById(R.id.cdEditText, view) as CardView? ?: missingView(R.id.cdEditText, view)
                val clCongUnSelected = ViewFinder.findChildViewById(R.id.clCongUnSelected, view) as ConstraintLayout? ?: missingView(R.id.clCongUnSelected, view)
                val clCongratulation = ViewFinder.findChildViewById(R.id.clCongratulation, view) as ConstraintLayout? ?: missingView(R.id.clCongratulation, view)
                val cvCertificate = ViewFinder.findChildViewById(R.id.cvCertificate, view) as CardView? ?: missingView(R.id.cvCertificate, view)
                val cvCertificateUnSelected = ViewFinder.findChildViewById(R.id.cvCertificateUnSelected, view) as CardView? ?: missingView(R.id.cvCertificateUnSelected, view)
                val cvProgressbar = ViewFinder.findChildViewById(R.id.cvProgressbar, view) as CardView? ?: missingView(R.id.cvProgressbar, view)
                val etUserName = ViewFinder.findChildViewById(R.id.etUserName, view) as TextView? ?: missingView(R.id.etUserName, view)
                val frmalayout = ViewFinder.findChildViewById(R.id.frmalayout, view) as FrameLayout? ?: missingView(R.id.frmalayout, view)
                val imgBackArrow = ViewFinder.findChildViewById(R.id.imgBackArrow, view) as ImageView? ?: missingView(R.id.imgBackArrow, view)
                val progressBarLogin = ViewFinder.findChildViewById(R.id.progressBarLogin, view) as ProgressBar? ?: missingView(R.id.progressBarLogin, view)
                val tvAchievement = ViewFinder.findChildViewById(R.id.tvAchievement, view) as TextView? ?: missingView(R.id.tvAchievement, view)
                val tvAwarUnSelceted = ViewFinder.findChildViewById(R.id.tvAwarUnSelceted, view) as TextView? ?: missingView(R.id.tvAwarUnSelceted, view)
                val tvAwarded = ViewFinder.findChildViewById(R.id.tvAwarded, view) as TextView? ?: missingView(R.id.tvAwarded, view)
                val tvCompleteAch = ViewFinder.findChildViewById(R.id.tvCompleteAch, view) as TextView? ?: missingView(R.id.tvCompleteAch, view)
                val tvCountsAndDetails = ViewFinder.findChildViewById(R.id.tvCountsAndDetails, view) as TextView? ?: missingView(R.id.tvCountsAndDetails, view)
                val tvDetailsUnselecteed = ViewFinder.findChildViewById(R.id.tvDetailsUnselecteed, view) as TextView? ?: missingView(R.id.tvDetailsUnselecteed, view)
                val tvLevel = ViewFinder.findChildViewById(R.id.tvLevel, view) as TextView? ?: missingView(R.id.tvLevel, view)
                val tvLevelProgress = ViewFinder.findChildViewById(R.id.tvLevelProgress, view) as TextView? ?: missingView(R.id.tvLevelProgress, view)
                val tvNameJohnSmith = ViewFinder.findChildViewById(R.id.tvNameJohnSmith, view) as TextView? ?: missingView(R.id.tvNameJohnSmith, view)
                val tvNameUNSelected = ViewFinder.findChildViewById(R.id.tvNameUNSelected, view) as TextView? ?: missingView(R.id.tvNameUNSelected, view)
                val tvShare = ViewFinder.findChildViewById(R.id.tvShare, view) as TextView? ?: missingView(R.id.tvShare, view)
                val tvTasUnSelected = ViewFinder.findChildViewById(R.id.tvTasUnSelected, view) as TextView? ?: missingView(R.id.tvTasUnSelected, view)
                val tvLansalorCounter = ViewFinder.findChildViewById(R.id.tvLansalorCounter, view) as TextView? ?: missingView(R.id.tvLansalorCounter, view)
                val tvThisCertificate = ViewFinder.findChildViewById(R.id.tvThisCertificate, view) as TextView? ?: missingView(R.id.tvThisCertificate, view)
                val tvThisCertificateUn = ViewFinder.findChildViewById(R.id.tvThisCertificateUn, view) as TextView? ?: missingView(R.id.tvThisCertificateUn, view)
                val tvTop = ViewFinder.findChildViewById(R.id.tvTop, view) as TextView? ?: missingView(R.id.tvTop, view)
                val tvUserName = ViewFinder.findChildViewById(R.id.tvUserName, view) as TextView? ?: missingView(R.id.tvUserName, view)
                // These three are looked up as plain View, so any widget class under these ids
                // passes the cast; only their absence fails.
                val viewCircleProfile = ViewFinder.findChildViewById(R.id.viewCircleProfile, view) as View? ?: missingView(R.id.viewCircleProfile, view)
                val viewNameBottom = ViewFinder.findChildViewById(R.id.viewNameBottom, view) as View? ?: missingView(R.id.viewNameBottom, view)
                val viewNameUn = ViewFinder.findChildViewById(R.id.viewNameUn, view) as View? ?: missingView(R.id.viewNameUn, view)
                val constraintLayout = view as ConstraintLayout
                // The holder takes the root plus a positional subset of the views found above, in
                // the order its constructor declares.
                BadgeViewHolder(constraintLayout, clCongratulation, cvCertificate, cvProgressbar, etUserName, frmalayout, imgBackArrow, progressBarLogin, tvCountsAndDetails, tvLevel, tvLevelProgress, tvShare, viewCircleProfile, viewNameBottom, viewNameUn)
            }
            18 -> {
                // With kind 18 performNavigation takes its else branch, so target must be a
                // DataAnalysisFragment.
                performNavigation()
                Unit
            }
            19 -> {
                // Inflates activity_hadees and requires its seven ids to exist with the declared
                // classes before building HadeesBinding from the root and a positional subset.
                val inflater = (target as HadeesActivity).getLayoutInflater()
                val view = inflater.inflate(R.layout.activity_hadees, null as ViewGroup?, false)
                val cardview = ViewFinder.findChildViewById(R.id.cardview, view) as CardView? ?: missingView(R.id.cardview, view)
                val framlayoutAdHAdees = ViewFinder.findChildViewById(R.id.framlayoutAdHAdees, view) as FrameLayout? ?: missingView(R.id.framlayoutAdHAdees, view)
                val imgBackArrowHadees = ViewFinder.findChildViewById(R.id.imgBackArrowHadees, view) as ImageView? ?: missingView(R.id.imgBackArrowHadees, view)
                val imgPrimiumGraph = ViewFinder.findChildViewById(R.id.imgPrimiumGraph, view) as LottieAnimationView? ?: missingView(R.id.imgPrimiumGraph, view)
                val tabLayout = ViewFinder.findChildViewById(R.id.tabLayout, view) as TabLayout? ?: missingView(R.id.tabLayout, view)
                val tvHadees = ViewFinder.findChildViewById(R.id.tvHadees, view) as TextView? ?: missingView(R.id.tvHadees, view)
                val viewPAger = ViewFinder.findChildViewById(R.id.viewPAger, view) as ViewPager? ?: missingView(R.id.viewPAger, view)
                val constraintLayout = view as ConstraintLayout
                HadeesBinding(constraintLayout, framlayoutAdHAdees, imgBackArrowHadees, imgPrimiumGraph, tabLayout, viewPAger)
            }
            21 -> {
                // Inflates activity_premium for a PremiumActivity. The indicator is looked up by
                // custom_indicator, so the resource id differs in spelling from the local name.
                val inflater = (target as PremiumActivity).getLayoutInflater()
                val view = inflater.inflate(R.layout.activity_premium, null as ViewGroup?, false)
                val butnPurchaeNow = ViewFinder.findChildViewById(R.id.butnPurchaeNow, view) as TextView? ?: missingView(R.id.butnPurchaeNow, view)
                val carousel4 = ViewFinder.findChildViewById(R.id.carousel4, view) as ImageCarousel? ?: missingView(R.id.carousel4, view)
                val customIndicator = ViewFinder.findChildViewById(R.id.custom_indicator, view) as CircleIndicator2? ?: missingView(R.id.custom_indicator, view)
                val imgCross = ViewFinder.findChildViewById(R.id.imgCross, view) as ImageView? ?: missingView(R.id.imgCross, view)
                val imgDiamond = ViewFinder.findChildViewById(R.id.imgDiamond, view) as ImageView? ?: missingView(R.id.imgDiamond, view)
                val imgTag = ViewFinder.findChildViewById(R.id.imgTag, view) as ImageView? ?: missingView(R.id.imgTag, view)
                val llLife = ViewFinder.findChildViewById(R.id.llLife, view) as ConstraintLayout? ?: missingView(R.id.llLife, view)
                val llWeek = ViewFinder.findChildViewById(R.id.llWeek, view) as ConstraintLayout? ?: missingView(R.id.llWeek, view)
                val tvLifeTime = ViewFinder.findChildViewById(R.id.tvLifeTime, view) as TextView? ?: missingView(R.id.tvLifeTime, view)
                val tvWeekly = ViewFinder.findChildViewById(R.id.tvWeekly, view) as TextView? ?: missingView(R.id.tvWeekly, view)
                val tvWeeklyOFF = ViewFinder.findChildViewById(R.id.tvWeeklyOFF, view) as TextView? ?: missingView(R.id.tvWeeklyOFF, view)
                val tvsubscription = ViewFinder.findChildViewById(R.id.tvsubscription, view) as TextView? ?: missingView(R.id.tvsubscription, view)
                val txtLifePrice = ViewFinder.findChildViewById(R.id.txtLifePrice, view) as TextView? ?: missingView(R.id.txtLifePrice, view)
                val txtStart = ViewFinder.findChildViewById(R.id.txtStart, view) as TextView? ?: missingView(R.id.txtStart, view)
                val txtTrail = ViewFinder.findChildViewById(R.id.txtTrail, view) as TextView? ?: missingView(R.id.txtTrail, view)
                val txtTrailLife = ViewFinder.findChildViewById(R.id.txtTrailLife, view) as TextView? ?: missingView(R.id.txtTrailLife, view)
                val txtUnlock = ViewFinder.findChildViewById(R.id.txtUnlock, view) as TextView? ?: missingView(R.id.txtUnlock, view)
                val txtWeekPrice = ViewFinder.findChildViewById(R.id.txtWeekPrice, view) as TextView? ?: missingView(R.id.txtWeekPrice, view)
                val constraintLayout = view as ConstraintLayout
                // The binding receives the root and a positional subset of the premium views; the
                // order must follow the PremiumBinding constructor.
                PremiumBinding(constraintLayout, butnPurchaeNow, carousel4, customIndicator, imgCross, llLife, llWeek, tvLifeTime, tvWeekly, tvWeeklyOFF, txtLifePrice, txtTrail, txtTrailLife, txtWeekPrice)
            }
            // Kinds 9 and 10 each read from their own fragment type.
            9, 10 -> getScreenType()
            else -> throw IllegalArgumentException("No value for kind $kind")
        }
    }

    /**
     * Kind 15 treats target as an AchievementsActivty and starts LevelRequirementsActivity with
     * its progress values as extras. Every other kind treats target as a DataAnalysisFragment and
     * opens AchievementsActivty with no extras. invoke only calls this method for kinds 15 and 18.
     */
    fun performNavigation() {
        when (kind) {
            // needs PagerDotsLinker (kind 14): the branch stays parked in unbuilt/app/lansalor/async/ComponentFactory.kt
            15 -> {
                val activity = target as AchievementsActivty
                val intent = android.content.Intent(activity, LevelRequirementsActivity::class.java).apply {
                    // The extra keys are plain string literals, so any reader of this intent must
                    // use exactly these spellings. Each key takes its value from the activity
                    // field named beside it, not from a field of the same name.
                    putExtra("levelNumber", activity.dayMultiplier)
                    putExtra("totalCounts", activity.cumulativeCounts)
                    putExtra("currentCounts", activity.levelCount)
                    putExtra("totalDays", activity.baseDays)
                    putExtra("currentDays", activity.countStep)
                    putExtra("totalTime", activity.cumulativeTime)
                    putExtra("currentTime", activity.baseTime)
                    // isCompleted is derived rather than copied: a timeMultiplier of 0 or less
                    // gives false, and 3 gives true.
                    putExtra("isCompleted", activity.timeMultiplier > 0)
                }
                activity.startActivity(intent)
            }
            else -> {
                val fragment = target as DataAnalysisFragment
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so kind 18 must run while the fragment has a host.
                val intent = android.content.Intent(fragment.requireContext(), AchievementsActivty::class.java)
                fragment.startActivity(intent)
            }
        }
    }

    /**
     * Returning Nothing lets this sit on the right of an elvis, so each binding local above is
     * typed non-null. getResourceName turns the id into its full resource name, for example in the
     * package:id/entry form, for the message. An id unknown to the resources makes that call throw
     * Resources.NotFoundException before the NullPointerException is raised.
     */
    private fun missingView(id: Int, root: View): Nothing {
        val resName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resName")
    }
}
