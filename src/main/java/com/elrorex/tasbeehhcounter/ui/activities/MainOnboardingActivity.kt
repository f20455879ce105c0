package com.elrorex.tasbeehhcounter.ui.activities

import android.os.Bundle
import app.base.LocalizedActivity
import app.lansalor.ui.OnboardingAdapter
import app.model.OnboardingItem
import app.ui.ActionLambda
import app.ui.binding.ModeBinding
import androidx.viewpager2.widget.ViewPager2
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import language.LanguagePrefs

/**
 * The app's own onboarding after its language screen, in the language picked there: pages in a
 * ViewPager2, Next moves on, Get Started on the last page opens the main screen. The third page is
 * a native ad; each other page has a native ad slot too.
 */
class MainOnboardingActivity : LocalizedActivity() {
    lateinit var binding: ModeBinding

    override fun getLayoutId() = R.layout.activity_main_onboarding

    override fun getLanguagePrefs() = LanguagePrefs

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = ModeBinding(findViewById(R.id.clOnboarding), findViewById(R.id.vpOnboarding), 0)
        val items = listOf(
            OnboardingItem(getString(R.string.onboarding_1), getString(R.string.onboarding_1_segment), R.drawable.ic_tc_counter),
            OnboardingItem(getString(R.string.onboarding_2), getString(R.string.onboarding_2_desc), R.drawable.ic_tc_salah),
            // A full-page native ad between the pages (swiped past: it has no Next).
            OnboardingItem("", "", 0, true),
            OnboardingItem(getString(R.string.onboarding_4), getString(R.string.analysis_desc), R.drawable.ic_tc_analysis)
        )
        (binding.second as ViewPager2).adapter = OnboardingAdapter(items, ActionLambda(6, items, this))
    }
}
