/*
 * Builds the statistics screen. It first checks that every view the layout must hold is present
 * and packs them into a binding, then fills that binding in one pass. Each time a view is created,
 * it updates a daily-open streak kept in AppPrefs, sums the count and time of every daily record
 * from the database, loads a fixed achievements list off the main thread, and wires a two-tab
 * pager. Taps on the detail, graph and achievement views all come back to onClick, which asks the
 * hosting MainActivity to open the matching screen.
 */
package app.stats

import views.ViewFinder
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.profile.AppUtilsKt.dateFormatter
import app.lansalor.support.AppPrefs
import app.lansalor.support.AppUiUtils
import app.ui.binding.DataAnalysisBinding
import app.ui.levels.LevelsAdapter
import app.lansalor.async.ComponentFactory
import model.LevelData
import com.google.android.material.tabs.TabLayout
import com.elrorex.tasbeehhcounter.analysis.ui.activitess.AchievementsActivty
import com.elrorex.tasbeehhcounter.analysis.ui.activitess.AnalysisStreakActivity
import com.elrorex.tasbeehhcounter.analysis.ui.activitess.GraphDetailActivityNew
import com.elrorex.tasbeehhcounter.common.dataase.AppDatabase
import com.elrorex.tasbeehhcounter.ui.activities.MainActivity
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dao.TasbeehDao as LansalorDao
import zikr.DailyZikrCount

/**
 * The fragment is its own click listener, so every view registered in onCreateView is routed
 * through the single onClick switch on view id.
 */
class DataAnalysisFragment : Fragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView and read by every later step there; reading it before that throws.
     */
    lateinit var binding: DataAnalysisBinding
    /**
     * Set from the database's weeklyDao in onCreateView, and used there to read all daily records
     * by a direct call.
     */
    lateinit var dao: LansalorDao
    private lateinit var sharedPrefs: AppPrefs

    // RecyclerView items list
    private val items = ArrayList<LevelData>()

    // RecyclerView adapter
    private var listAdapter: LevelsAdapter? = null

    /**
     * All setup happens here, so each newly created view repeats the streak update, the totals
     * read and the tab setup.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_data_analysis, container, false)

        // -------------------- VIEW BINDING --------------------
        // Every required view must be present; the last id checked is reported when one is missing
        var missingId = 0
        // Views that are only checked and not kept must still exist, even though the binding never
        // stores them. A lookup that finds a view of another class fails its cast with
        // ClassCastException rather than returning null.
        val found: DataAnalysisBinding? = run {
            missingId = R.id.cardPager
            if ((ViewFinder.findChildViewById(R.id.cardPager, root) as CardView?) == null) return@run null
            missingId = R.id.cardview
            if ((ViewFinder.findChildViewById(R.id.cardview, root) as CardView?) == null) return@run null
            missingId = R.id.cdDetailsAllLansalor
            val cdDetailsAllLansalor =
                ViewFinder.findChildViewById(R.id.cdDetailsAllLansalor, root) as CardView? ?: return@run null
            missingId = R.id.clShowDetails
            val clShowDetails =
                ViewFinder.findChildViewById(R.id.clShowDetails, root) as ConstraintLayout? ?: return@run null
            missingId = R.id.counts
            if ((ViewFinder.findChildViewById(R.id.counts, root) as TextView?) == null) return@run null
            missingId = R.id.cvAchiebvement
            val cvAchievement =
                ViewFinder.findChildViewById(R.id.cvAchiebvement, root) as CardView? ?: return@run null
            missingId = R.id.imgShowDetails
            if ((ViewFinder.findChildViewById(R.id.imgShowDetails, root) as ImageView?) == null) return@run null
            missingId = R.id.imgStreak
            if ((ViewFinder.findChildViewById(R.id.imgStreak, root) as ImageView?) == null) return@run null
            missingId = R.id.liAllAnalysis
            if ((ViewFinder.findChildViewById(R.id.liAllAnalysis, root) as LinearLayout?) == null) return@run null
            missingId = R.id.liCounts
            if ((ViewFinder.findChildViewById(R.id.liCounts, root) as LinearLayout?) == null) return@run null
            missingId = R.id.liTime
            if ((ViewFinder.findChildViewById(R.id.liTime, root) as LinearLayout?) == null) return@run null
            missingId = R.id.recycleAchievement
            val recycleAchievement =
                ViewFinder.findChildViewById(R.id.recycleAchievement, root) as RecyclerView? ?: return@run null
            missingId = R.id.showDetailsGraph
            val showDetailsGraph =
                ViewFinder.findChildViewById(R.id.showDetailsGraph, root) as TextView? ?: return@run null
            missingId = R.id.tabLayout
            val tabLayout =
                ViewFinder.findChildViewById(R.id.tabLayout, root) as TabLayout? ?: return@run null
            missingId = R.id.totalTime
            if ((ViewFinder.findChildViewById(R.id.totalTime, root) as TextView?) == null) return@run null
            missingId = R.id.totalTimesDigit
            val totalTimesDigit =
                ViewFinder.findChildViewById(R.id.totalTimesDigit, root) as TextView? ?: return@run null
            missingId = R.id.totalcountsDigit
            val totalcountsDigit =
                ViewFinder.findChildViewById(R.id.totalcountsDigit, root) as TextView? ?: return@run null
            missingId = R.id.tvAchievements
            val tvAchievements =
                ViewFinder.findChildViewById(R.id.tvAchievements, root) as TextView? ?: return@run null
            missingId = R.id.tvDetailsAll
            val tvDetailsAll =
                ViewFinder.findChildViewById(R.id.tvDetailsAll, root) as TextView? ?: return@run null
            missingId = R.id.tvGraph
            if ((ViewFinder.findChildViewById(R.id.tvGraph, root) as TextView?) == null) return@run null
            missingId = R.id.tvShowDetails
            if ((ViewFinder.findChildViewById(R.id.tvShowDetails, root) as TextView?) == null) return@run null
            missingId = R.id.tvStreak
            val tvStreak =
                ViewFinder.findChildViewById(R.id.tvStreak, root) as TextView? ?: return@run null
            missingId = R.id.tvTotalAnalysis
            if ((ViewFinder.findChildViewById(R.id.tvTotalAnalysis, root) as TextView?) == null) return@run null
            missingId = R.id.viewPagerAnalysis
            val viewPagerAnalysis =
                ViewFinder.findChildViewById(R.id.viewPagerAnalysis, root) as ViewPager? ?: return@run null

            // The root plus twelve of the found views reach the binding, and the root must itself
            // be a ConstraintLayout or this cast throws.
            DataAnalysisBinding(
                root as ConstraintLayout,
                cdDetailsAllLansalor,
                clShowDetails,
                cvAchievement,
                recycleAchievement,
                showDetailsGraph,
                tabLayout,
                totalTimesDigit,
                totalcountsDigit,
                tvAchievements,
                tvDetailsAll,
                tvStreak,
                viewPagerAnalysis
            )
        }
        // getResourceName turns the recorded id into its package:type/name form for the message,
        // so the error names the exact view that was absent.
        binding = found ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(missingId)
        )

        // Created before the streak logic, which both reads and writes its prefs.
        sharedPrefs = AppPrefs(requireContext())

        // -------------------- STREAK LOGIC --------------------
        val tvStreak: TextView = binding.tvStreak

        // Current date (device timezone)
        val today: LocalDate = LocalDate.now()

        // Get last open date from SharedPreferences
        val lastOpenDateStr: String? =
            sharedPrefs.prefs.getString("key_last_open_date", null)

        // Get current streak count
        var currentStreak: Int =
            sharedPrefs.prefs.getInt("key_streak", 1)

        // Calculate streak
        if (lastOpenDateStr == null) {
            // First time app open
            currentStreak = 1
        } else {
            // Parsing uses the same dateFormatter that writes the value below, so a stored string
            // in any other shape lands in the catch and resets the streak.
            try {
                val lastOpenDate = LocalDate.parse(lastOpenDateStr, dateFormatter())

                // Counts whole calendar days between the saved date and today. For example, a
                // saved date of yesterday with key_streak 4 gives 1 and a streak of 5, while a
                // saved date two days back gives 2 and a reset to 1.
                val daysBetween = ChronoUnit.DAYS.between(lastOpenDate, today)

                Log.d("TestDateParsing", "lastOpenDate: $lastOpenDateStr, currentDate: $today")
                Log.d("TestDateParsing", "daysBetween: $daysBetween")

                // A negative gap, which occurs when the saved date is later than today, matches no
                // branch and keeps the stored streak as it is.
                when {
                    daysBetween == 1L -> currentStreak += 1  // consecutive day
                    daysBetween == 0L -> { /* same day, no change */
                    }

                    daysBetween > 1L -> currentStreak = 1  // streak broken
                }
            } catch (e: Exception) {
                currentStreak = 1 // fallback if parsing fails
            }
        }

        // Save updated streak & last open date
        sharedPrefs.prefs.edit {
            // Today is written back on every run. Later views created on the same day therefore
            // see a gap of 0 and leave the streak unchanged, and each new day is counted once.
            putInt("key_streak", currentStreak)
            putString("key_last_open_date", today.format(dateFormatter()))
        }

        // Show streak in UI (format with resource string)
        tvStreak.text = getString(R.string.current_streak_days, currentStreak)

        // Room database access
        dao = AppDatabase.SCHEMA_RANGE.getInstance(requireContext()).weeklyDao()

        // -------------------- TOTAL COUNT & TIME --------------------
        val allData: List<DailyZikrCount> = dao.getAllDailyCounts()
        // Sums count and totalTime over every stored daily record. With no records, both stay 0
        // and the screen shows 0 and formatDuration(0).
        var totalCount = 0
        var totalTimeMillis: Long = 0

        for (item in allData) {
            totalCount += item.count
            totalTimeMillis += item.totalTime
        }

        binding.totalcountsDigit.text = "$totalCount"
        binding.totalTimesDigit.text = AppUiUtils.formatDuration(totalTimeMillis)

        // -------------------- RECYCLER VIEW --------------------

        binding.recycleAchievement.layoutManager = GridLayoutManager(requireContext(), 1)

        // Load the achievements list in the background and attach its adapter
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Levels 1 to 3 as the achievements screen sets them, then the row that opens it
            if (items.isEmpty()) for (level in 1..4) items.add(LevelData(level, 5000 * level, 7200000L * level, 3 * level, 256))
            // items is a fragment field that outlives the view, so the isEmpty check stops a
            // re-created view from appending a second set of four rows. Level 2, for instance,
            // becomes LevelData(2, 10000, 14400000, 6, 256). Work then switches back to the main
            // thread before the adapter touches views. Because the coroutine is tied to the view
            // lifecycle, it is cancelled if the view is destroyed first.
            withContext(Dispatchers.Main) {
                listAdapter = LevelsAdapter(requireContext(), items, ComponentFactory(this@DataAnalysisFragment, 18))
                // The adapter holds the same items list instance, and the one-column
                // GridLayoutManager set above lays its rows out as a single vertical list.
                binding.recycleAchievement.adapter = listAdapter
            }
        }

        // Click Listeners
        binding.clShowDetails.setOnClickListener(this)
        // Several views lead to the same screen. showDetailsGraph, tvDetailsAll and
        // cdDetailsAllLansalor all open GraphDetailActivityNew in onClick, while tvAchievements
        // and cvAchievement both open the achievements screen.
        binding.showDetailsGraph.setOnClickListener(this)
        binding.tvAchievements.setOnClickListener(this)
        binding.cvAchievement.setOnClickListener(this)
        binding.tvDetailsAll.setOnClickListener(this)
        binding.cdDetailsAllLansalor.setOnClickListener(this)

        // -------------------- TAB LAYOUT + VIEWPAGER --------------------
        val tabLayout = binding.tabLayout
        // Tabs are added before the pager adapter is built, so tabCount is 2 when it is passed in;
        // time and counts take positions 0 and 1 in that order.
        tabLayout.addTab(tabLayout.newTab().also { it.text = getString(R.string.time_) })
        tabLayout.addTab(tabLayout.newTab().also { it.text = getString(R.string.counts) })

        // Set ViewPager Adapter
        val adapter = AnalysisPagerAdapter(
            childFragmentManager,
            tabLayout.tabCount
        )
        binding.viewPagerAnalysis.adapter = adapter
        // This listener moves the selected tab when the pager is swiped, and the
        // OnTabSelectedListener below moves the pager when a tab is tapped, so together they keep
        // both in step.
        binding.viewPagerAnalysis.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(tabLayout)
        )

        // Sync TabLayout with ViewPager
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPagerAnalysis.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // Returns the binding root, which is the same view inflated at the top.
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    // -------------------- CLICK LISTENER --------------------
    override fun onClick(v: View?) {

        // A null view matches no branch, so nothing happens. When the fragment is detached,
        // activity is null and each branch does nothing. Otherwise each branch requires the host
        // to be MainActivity, and any other host makes the cast throw.
        when (v?.id) {
            R.id.tvAchievements, R.id.cvAchiebvement -> {
                activity?.let { (it as MainActivity).openScreen(Intent(requireContext(), AchievementsActivty::class.java)) }
            }

            R.id.showDetailsGraph -> {
                activity?.let {
                    (it as MainActivity).openScreen(
                        Intent(
                            requireContext(),
                            GraphDetailActivityNew::class.java
                        )
                    )
                }
            }

            R.id.clShowDetails -> {
                activity?.let {
                    (it as MainActivity).openScreen(
                        Intent(
                            requireContext(),
                            AnalysisStreakActivity::class.java
                        )
                    )
                }
            }

            R.id.tvDetailsAll -> {
                activity?.let {
                    (it as MainActivity).openScreen(Intent(requireContext(), GraphDetailActivityNew::class.java))
                }
            }


            R.id.cdDetailsAllLansalor -> {
                activity?.let {
                    (it as MainActivity).openScreen(Intent(requireContext(), GraphDetailActivityNew::class.java))
                }
            }

        }
    }

}
