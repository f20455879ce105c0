/*
 * Routes a click from onboarding, language, splash, theme and calendar screens to one action
 * chosen by an integer code fixed at construction. onClick casts the untyped host to the class
 * that code expects. It then moves the parent OnboardingPagerActivity pager forward, stores the
 * chosen language in LanguagePrefs and opens the next template screen, passes launch extras to
 * SplashManager.startMain, shows an ad before opening theme customization, or closes or backs out
 * of the host. The language codes write LanguagePrefs before starting the next activity and finish
 * the current one afterwards. Nothing is kept between clicks beyond the host and the code.
 */
package app.firstopen.language

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.elrorex.tasbeehhcounter.customizedtheme.CustomizedThemeActivity
import com.elrorex.tasbeehhcounter.ui.activities.LansalorThemeActivity
import app.lansalor.ui.ThemeAdapter2
import ads.interstitial.AdManager
import app.onboarding.ad.OnboardingAdFragment
import app.salah.RamadanCalendarFragment
import com.elrino.firstopen.vsltemplate4.onboarding.VslTemplate4OnboardingActivity
import com.elrino.firstopen.vsltemplate4.splash.VslNativeSplashFullScrActivity
import ads.banner.BannerAdUtils
import app.vsl.template3.Template3LanguageModel
import app.flags.ShowQuestionScreenFlag
import app.flags.TemplateConfigs
import app.onboarding.question.OnboardingQuestionActivity
import app.onboarding.question.TemplateQuestionActivity
import com.elrino.firstopen.vsltemplate2.onboarding.VslTemplate2OnboardingActivity
import com.elrino.firstopen.vsltemplate2.question.VslTemplate2Question1Activity
import com.elrino.firstopen.vsltemplate3.onboarding.VslTemplate3OnboardingActivity
import com.elrino.firstopen.vsltemplate3.question.VslTemplate3Question1Activity
import remoteconfig.RemoteFlags
import remoteconfig.ShowQuestionScreenFlag as RemoteShowQuestionScreenFlag
import language.LanguagePrefs
import onb4.Onb4Fragment
import onboarding.OnboardingPagerActivity
import splashcore.SplashManager
import app.ui.binding.ContinueTimeDialogBinding
import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView
import app.init.DispatchLambda
import android.text.method.PasswordTransformationMethod
import com.elrino.firstopen.vsltemplate1.onboarding.VslFOOnboardingActivity
import com.archit.calendardaterangepicker.customviews.CustomDateView
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import app.onboarding2.OnboardingAdFullScreenFragment
import app.firstopen.onboarding.FullScreenAdOnboardingFragment

// Click listener shared by several screens; [which] selects the action run for [host]. The actions
// whose hosts are not built (template 1's language screen and plain page, calendar, library
// internals) wait in unbuilt/app/firstopen/language/OnboardingClickListener.kt.
class OnboardingClickListener(
    private val host: Any?,
    private val which: Int
) : View.OnClickListener {

    /**
     * Each branch casts host to the type its case expects, so a host that does not match which
     * throws ClassCastException.
     */
    override fun onClick(view: View?) {
        when (which) {
            // Codes 1, 4, 5, 8 and 9 differ only in the fragment class they cast to; each asks the
            // fragment for its parent and moves that OnboardingPagerActivity pager forward, so the
            // fragment must be hosted by one.
            1 -> {
                val frag = host as FullScreenAdOnboardingFragment
                val parent = frag.getParentOnboarding() as OnboardingPagerActivity
                parent.goNext()
            }

            3 -> {
                // Codes 3, 7 and 11 share the same first steps and differ only in where they go
                // next; setupContent runs on the activity before the choice is saved.
                val activity = host as LanguageActivityBase
                activity.setupContent()

                // selectedLanguage!! throws NullPointerException if nothing is chosen yet, and the
                // selection must be a Template3LanguageModel for its languageCode to be read.
                LanguagePrefs.markSelected()
                val preferences = LanguagePrefs
                val lang = activity.languageFlow.value.selectedLanguage!!
                preferences.languageCode = (lang as Template3LanguageModel).languageCode

                // The template 2 config decides whether the question screen comes before template
                // 2 onboarding.
                val next =
                    if (TemplateConfigs.template2.isEnabled(ShowQuestionScreenFlag.instance)) {
                        Intent(activity, VslTemplate2Question1Activity::class.java)
                    } else {
                        Intent(activity, VslTemplate2OnboardingActivity::class.java)
                    }

                activity.startActivity(next)
                // Finishing removes the language screen from the back stack, so Back from the next
                // screen does not return here.
                activity.finish()
            }

            4 -> {
                val frag = host as OnboardingAdFullScreenFragment
                val parent = frag.getParentOnboarding() as OnboardingPagerActivity
                parent.goNext()
            }

            5 -> {
                val frag = host as app.onboarding2.OnboardingAdFragment
                val parent = frag.getParentOnboarding() as OnboardingPagerActivity
                parent.goNext()
            }

            6 -> {
                // Template 2's question screen leads straight to template 2 onboarding and closes
                // itself.
                val ctx = host as OnboardingQuestionActivity
                ctx.startActivity(Intent(ctx, VslTemplate2OnboardingActivity::class.java))
                ctx.finish()
            }

            7 -> {
                val activity = host as LanguageActivityBase
                activity.setupContent()

                LanguagePrefs.markSelected()
                val preferences = LanguagePrefs
                val lang = activity.languageFlow.value.selectedLanguage!!
                preferences.languageCode = (lang as Template3LanguageModel).languageCode

                // Unlike code 3, the question-screen choice here is read from the remote flags for
                // template 3.
                val showQuestion = RemoteFlags.vslTemplate3Flag.isEnabled(RemoteShowQuestionScreenFlag.INSTANCE)
                val next =
                    if (showQuestion) Intent(activity, VslTemplate3Question1Activity::class.java)
                    else Intent(activity, VslTemplate3OnboardingActivity::class.java)

                activity.startActivity(next)
                activity.finish()
            }

            8 -> {
                val frag = host as app.onboarding4.FullScreenAdOnboardingFragment
                val parent = frag.getParentOnboarding() as OnboardingPagerActivity
                parent.goNext()
            }

            9 -> {
                val frag = host as app.onboarding4.OnboardingAdFragment
                val parent = frag.getParentOnboarding() as OnboardingPagerActivity
                parent.goNext()
            }

            10 -> {
                // Counterpart of code 6 for template 3: the question screen opens template 3
                // onboarding and closes.
                val ctx = host as TemplateQuestionActivity
                ctx.startActivity(Intent(ctx, VslTemplate3OnboardingActivity::class.java))
                ctx.finish()
            }

            11 -> {
                val activity = host as LanguageActivityBase
                activity.setupContent()

                LanguagePrefs.markSelected()
                val preferences = LanguagePrefs
                val lang = activity.languageFlow.value.selectedLanguage!!
                preferences.languageCode = (lang as Template3LanguageModel).languageCode

                // When onboarding is skipped, the main screen gets the launch extras plus the
                // chosen language code.
                if (LanguagePrefs.shouldShowOnboarding()) {
                    // When LanguagePrefs says onboarding is still due, template 4 onboarding opens
                    // with no extras.
                    activity.startActivity(Intent(activity, VslTemplate4OnboardingActivity::class.java))
                } else {
                    val i = activity.intent
                    var extras = i.extras
                    // A launch intent may carry no extras, so an empty bundle takes the code.
                    if (extras == null) {
                        extras = Bundle()
                    }
                    // The code is read back from preferences, so it is the value stored just
                    // above.
                    // sets extra string with selected language code
                    extras.putString("ARG_KEY_SELECTED_LANGUAGE_CODE", LanguagePrefs.languageCode)
                    SplashManager.startMain(activity, extras)
                }

                // Both paths finish the language screen so it leaves the back stack.
                activity.finish()
            }

            12 -> {
                val frag = host as OnboardingAdFragment
                // Elapsed time is wall-clock milliseconds since the fragment's startTimeMillis; a
                // start of 1000 and a click at 4500 logs engagement_time 3500.
                val elapsed = System.currentTimeMillis() - frag.startTimeMillis
                val bundle = bundleOf(
                    Pair("engagement_time", elapsed)
                )
                // If analytics is null the event is skipped, but the pager still advances.
                BannerAdUtils.analytics?.logEvent("ob3_complete", bundle)

                val parent = frag.getParentOnboarding() as OnboardingPagerActivity
                parent.goNext()
            }

            13 -> {
                val frag = host as Onb4Fragment
                // Same as code 12 for Onb4Fragment, logged as ob4_complete.
                val elapsed = System.currentTimeMillis() - frag.startTimeMillis
                val bundle = bundleOf(
                    Pair("engagement_time", elapsed)
                )
                BannerAdUtils.analytics?.logEvent("ob4_complete", bundle)

                val parent = frag.getParentOnboarding() as OnboardingPagerActivity
                parent.goNext()
            }

            14 -> {
                val activity = host as VslNativeSplashFullScrActivity

                val i = activity.intent
                val extras = i.extras
                // The launch extras go to the main screen as they are, possibly null, with no
                // language code added, unlike code 11.
                SplashManager.startMain(activity, extras)
                activity.finish()
            }

            23 -> {
                val dialogBinding = host as ContinueTimeDialogBinding
                // descView must be a DateRangeCalendarView for the cast; its selected views are
                // then reset.
                val drc = dialogBinding.descView as DateRangeCalendarView
                drc.resetAllSelectedViews()
            }

            // Any Activity works as host here; the click only finishes it.
            25 -> {
                (host as Activity).finish()
            }

            24 -> {
                // The adapter's activity must be a LansalorThemeActivity, which also supplies the
                // ad manager; digital_value is always true while isHome carries the adapter's
                // isDigital.
                val theme = host as ThemeAdapter2
                val activityBase = theme.activity
                val act = activityBase as LansalorThemeActivity
                val intent = Intent(activityBase, CustomizedThemeActivity::class.java)
                intent.putExtra("digital_value", true)
                intent.putExtra("isHome", theme.isDigital)

                val adMgr = act.adManager.value as AdManager
                // The intent is not started here. It goes to showAd in a lambda that starts it
                // together with the activity.
                AdManager.showAd(act) { act.startActivity(intent) }
            }

            28 -> {
                val activity = host as LansalorThemeActivity
                // Going through the dispatcher lets registered back callbacks run before the
                // default back handling.
                activity.onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                // Reached by every code without its own branch, such as 0, 2 or 15; a fragment
                // that is not attached has no activity, and then the click does nothing.
                val frag = host as RamadanCalendarFragment
                if (frag.getActivity() != null) {
                    val activity = frag.activity
                    if (activity != null) {
                        activity.onBackPressed()
                    }
                }
            }
        }
    }
}
