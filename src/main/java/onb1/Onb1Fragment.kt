/*
 * Defines the first onboarding page and three subclasses that differ only in the screen name they
 * report.
 */
package onb1

import adslot.OnboardingPage
import app.onboarding.OnboardingFragment
import onboarding.OnboardingPagerActivity

/** The first onboarding page; its variants name the high floor whose preloaded ad it shows. */
open class Onb1Fragment : OnboardingFragment() {
    override fun getScreenName() = "Onb1Fragment"

    /**
     * The page type comes from the ARG_SCREEN_TYPE argument; without arguments, requireArguments
     * throws.
     */
    override fun getLayoutRes() = (requireArguments().getSerializable("ARG_SCREEN_TYPE") as OnboardingPage).layoutRes

    /**
     * Next works only under an OnboardingPagerActivity; any other parent fails the cast.
     */
    override fun onNextClicked() = (getParentOnboarding() as OnboardingPagerActivity).goNext()
}

class Onb1HighFloorFragment : Onb1Fragment() {
    override fun getScreenName() = "Onb1HighFloorFragment"
}

class Onb1HighFloor1Fragment : Onb1Fragment() {
    override fun getScreenName() = "Onb1HighFloor1Fragment"
}

class Onb1HighFloor2Fragment : Onb1Fragment() {
    override fun getScreenName() = "Onb1HighFloor2Fragment"
}
