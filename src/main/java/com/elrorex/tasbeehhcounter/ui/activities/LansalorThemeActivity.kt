package com.elrorex.tasbeehhcounter.ui.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import ads.interstitial.AdManager
import app.firstopen.language.OnboardingClickListener
import com.elrorex.tasbeehhcounter.activities.MyAdapterTHeme
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import com.google.android.material.tabs.TabLayout

/**
 * The counter's looks, opened from the counter's theme button and the home tile: a tab of shapes
 * (ThemeFragment) and one of round colours (RoundLansalorFragment). The extra isHome (true when
 * missing) says whose look a pick sets: the counter's, else the free counter's.
 */
class LansalorThemeActivity : AppCompatActivity() {

    val adManager: Lazy<AdManager> = lazy { AdManager() }

    /** Shows the interstitial, if one is due, after a pick has closed the screen. */
    val actionHelper: AdManager get() = adManager.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lansalor_theme)
        findViewById<View>(R.id.imgBack).setOnClickListener(OnboardingClickListener(this, 28))
        val pager = findViewById<ViewPager>(R.id.viewPager)
        pager.adapter = MyAdapterTHeme(supportFragmentManager, 2)
        val tabs = findViewById<TabLayout>(R.id.tabLayout)
        tabs.setupWithViewPager(pager)
        tabs.getTabAt(0)?.setText(R.string.shapes)
        tabs.getTabAt(1)?.setText(R.string.round_colours)
    }
}
