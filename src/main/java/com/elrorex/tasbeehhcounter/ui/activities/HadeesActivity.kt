/*
 * Builds the hadith screen. The binding comes from ComponentFactory kind 19, and the two header
 * buttons share one listener class, told apart by its second argument. A one-page pager adapter
 * feeds the tab layout.
 */
package com.elrorex.tasbeehhcounter.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.lansalor.async.ComponentFactory
import app.lansalor.ui2.HadeesClickListener
import app.salah.DailyHadithFragment
import app.ui.binding.HadeesBinding
import com.elrorex.tasbih.counter.tasbeehhcounter.R

/** Hadees, opened from the home screen: tabs over a pager whose page is the daily hadith cards. */
class HadeesActivity : AppCompatActivity() {

    companion object {
        const val INIT_VALUE = 0
    }

    /**
     * Built on first read, which is setContentView in onCreate. The factory's result is cast, so
     * anything other than a HadeesBinding throws ClassCastException here.
     */
    val binding: HadeesBinding by lazy { ComponentFactory(this, 19).invoke() as HadeesBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.imgBackArrowHadees.setOnClickListener(HadeesClickListener(this, 1))
        binding.imgPrimiumGraph.setOnClickListener(HadeesClickListener(this, 0))
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed
        // state. getCount of 1 keeps position at 0, so getItem and getPageTitle ignore it.
        binding.viewPAger.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = 1
            override fun getItem(position: Int): Fragment = DailyHadithFragment()
            override fun getPageTitle(position: Int) = getString(R.string.daily_hadith)
        }
        // setupWithViewPager makes one tab per page from getPageTitle, which here gives a single
        // tab titled with the daily hadith string.
        binding.tabLayout.setupWithViewPager(binding.viewPAger)
    }
}
