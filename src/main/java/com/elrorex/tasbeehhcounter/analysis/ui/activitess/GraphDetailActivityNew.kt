/*
 * Shows two chart tabs whose pages swap in one fragment container. A range picked in the calendar
 * becomes a pair of date strings stored on the GraphTimeViewModel and shown in the title text. The
 * binding is built lazily on first access, so setContentView in onCreate is what first creates it.
 */
package com.elrorex.tasbeehhcounter.analysis.ui.activitess

import android.os.Bundle
import androidx.activity.viewModels
import app.constants.GraphTimeFragment
import app.profile.ActivityBinder
import app.profile.GraphDetailClickListener
import app.stats.GraphCountsFragment
import app.ui.binding.TabsLayoutBinding
import base.BaseActivity
import com.archit.calendardaterangepicker.customviews.CalendarListener
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import com.google.android.material.tabs.TabLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import viewmodel.GraphTimeViewModel

/**
 * The statistics in detail: the Time and Counts charts under their tabs, over every stored day or
 * over the days of the range picked in the calendar dialog that the dates text opens.
 */
class GraphDetailActivityNew : BaseActivity() {
    companion object {
        @JvmField
        val INITIAL_INDEX = 0
    }

    val binding: TabsLayoutBinding by lazy { ActivityBinder(this, 2).invoke() as TabsLayoutBinding }
    val viewModel: GraphTimeViewModel by viewModels()

    /** The calendar dialog's answer: the charts show the picked days, the dates text names them. */
    @JvmField
    val rangeListener = object : CalendarListener {
        override fun onFirstDateSelected(startDate: Calendar) {}

        override fun onDateRangeSelected(startDate: Calendar, endDate: Calendar) {
            // Locale.US keeps the digits and separators in year-month-day form on every device
            // locale, so the stored strings do not vary with the device language.
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            viewModel.range = format.format(startDate.time) to format.format(endDate.time)
            // The range was assigned just above, so the non-null assertions cannot fail here.
            binding.titleText.text = getString(R.string.date_range, viewModel.range!!.first, viewModel.range!!.second)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.iconImage.setOnClickListener(GraphDetailClickListener(this, 0))
        binding.animation.setOnClickListener(GraphDetailClickListener(this, 1))
        binding.titleText.setOnClickListener(GraphDetailClickListener(this, 2))
        val tabs = binding.tabLayout
        // The listener must be added before the tabs. Adding the first tab to an empty TabLayout
        // selects it, which fires onTabSelected and loads the Time page. If the listener were
        // added afterwards, the screen would open with an empty container.
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 gives the Time chart and any other position the Counts chart. Each
                // selection builds a fresh fragment, and replace drops the previous one.
                val page = if (tab.position == 0) GraphTimeFragment() else GraphCountsFragment()
                supportFragmentManager.beginTransaction().replace(R.id.framlayoutFragments, page).commit()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        tabs.addTab(tabs.newTab().setText(R.string.time_))
        tabs.addTab(tabs.newTab().setText(R.string.counts))
    }
}
