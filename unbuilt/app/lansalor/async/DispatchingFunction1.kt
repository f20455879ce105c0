// Parked from src/main/java/app/lansalor/async/DispatchingFunction1.kt: the selectors whose owners
// are not built (library internals, statistics, location), and kind 8, the loading
// state of template 1's full-screen page, which no page of the first commit observes.

import android.location.Location
import android.view.View

import androidx.core.view.isVisible

import com.elrino.firstopen.vsltemplate1.onboarding.VslFOOnboardingActivity
import com.elrino.firstopen.vsltemplate2.onboarding.VslTemplate2OnboardingActivity
import com.elrino.firstopen.vsltemplate3.onboarding.VslTemplate3OnboardingActivity
import com.elrino.firstopen.vsltemplate4.onboarding.VslTemplate4OnboardingActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.tasks.CancellationTokenSource
import com.elrorex.tasbeehhcounter.ui.activities.MainActivity
import com.elrorex.tasbih.counter.tasbeehhcounter.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CancellationException

import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor


import actions.SelectorAction
import adevents.AdEvent
import adstate.AdState
import adstate.TrackedState
import cleanup.CleanupTask
import history.HistoryFragment
import loaders.AdLoaderHost
import preload.PreloadOption
import settings.Feature
import settings.FirstOpenSettings
import shapes.RoundedShape
import statistics.StatsFragment
import styles.ColorStyle
import styles.WidthStyle
import styling.StyleEditor
import timeutil.TimeUtils

    /**
     */
        // Selectors 0, 1, 24 and 25 share the Throwable overload, which branches on the selector
        // again.
        0, 1 -> invoke(p1 as Throwable?)
        2 -> runRetryAction(p1 as PreloadOption)
        3 -> applyBorderRadius(p1 as StyleEditor)
        4 -> applyColor(p1 as StyleEditor)
        5 -> applyWidth(p1 as StyleEditor)
        6 -> onBannerAdLoadFail(p1 as AdEvent)
        7 -> shouldPreload(p1 as AdState)
        8 -> setLoadingVisible(p1 as Boolean)
        13 -> renderOverviewRange(p1 as Pair<*, *>)
        15 -> (target as MainActivity).onLocationResult(p1 as Location?)  // the body moved to MainActivity
        18 -> renderOverviewRange(p1 as Pair<*, *>)
        // A collection that contains itself prints a placeholder, so rendering its elements never
        // recurses into itself.
        19 -> if (p1 === target as AbstractCollection<*>) "(this Collection)" else p1.toString()
        20 -> toListVariance(p1 as String)
        21 -> transform(p1 as KTypeProjection)
        22 -> appendElement(p1 as IntRange)
        23 -> modCount(p1 as Throwable)
        24 -> invoke(p1 as Throwable?)
        25 -> invoke(p1 as Throwable?)
        26 -> buildDescriptor(p1 as ClassSerialDescriptorBuilder)
        27 -> buildDescriptor(p1 as ClassSerialDescriptorBuilder)
        28 -> describeElement((p1 as Number).toInt())
        else -> buildDescriptor(p1 as ClassSerialDescriptorBuilder)
    }

    /**
     * Completion handler: a null argument means normal completion; selector 25 and any unlisted
     * selector cancel the token source.
     */
    fun invoke(p1: Throwable?) {
        when (selector) {
            0 -> {
                // A failure is recorded as the final state before the file's path is released.
                p1?.let {
                    with(target as FileDataStore) { state.set(FinalState(it)) }
                }
                // The set of active paths is shared, so removal takes the same lock that guards
                // it.
                synchronized(FileDataStore.activeFilesLock) {
                    val d1 = target as FileDataStore
                    FileDataStore.activeFiles.remove(d1.file().absolutePath)
                }
            }
            1 -> {
                val d1 = target as androidx.work.n_2
                // Normal completion requires the wrapped future to be done already.
                if (p1 == null) {
                    require(d1.b.isDone)
                } else {
                    // Cancellation is passed on as a cancel with interruption; any other failure
                    // passes on its cause when it has one, or else the failure itself.
                    if (p1 is CancellationException) {
                        d1.b.cancel(true)
                    } else {
                        d1.b.j(p1.cause ?: p1)
                    }
                }
            }
            24 -> {
                with(target as CleanupTask) { perform() }
            }
            else -> {
                with(target as CancellationTokenSource) { cancel() }
            }
        }
    }

            }
        }
    }

    }

    private fun onBannerAdLoadFail(p1: AdEvent) {
        val adManagerError = target as AdError
        val message = adManagerError.message
    }

    fun applyBorderRadius(p1: StyleEditor) {
        with((target as RoundedShape)) {
            p1.setRadius(radius)
        }
    }

    /**
     * The loading state hides the main content. It shows both the fragment's loading view and the
     * activity's full-screen container. INVISIBLE keeps the container's layout space.
     */
    fun setLoadingVisible(loading: Boolean) {
        when (selector) {
            8 -> with(target as template1.OnboardingFragment) {
                mainContent().isVisible = !loading
                val loadingView = requireView().findViewById<View>(R.id.fullScreenDefaultView)
                loadingView.isVisible = loading
                val activity = getActivity() as VslFOOnboardingActivity
                activity.fullScreenContainer().visibility = if (loading) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    fun applyColor(p1: StyleEditor) {
        with((target as ColorStyle)) {
            p1.setColor(this)
        }
    }

    fun applyWidth(p1: StyleEditor) {
        with(target as WidthStyle) {
            p1.setWidth(this)
        }
    }

    private fun shouldPreload(p1: AdState) : Boolean {
        val tracked: Any = target as TrackedState
        return p1 == tracked
    }

        }
    }

    fun renderOverviewRange(p1: Pair<*, *>) {
        when (selector) {
            13 -> {
                val start = ((p1.first) as Calendar).timeInMillis
                val end = ((p1.second) as Calendar).timeInMillis
                try {
                    // Both ends use the same zero-padded year-month-day pattern, in the default
                    // locale and time zone.
                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val startDateStr = sdf.format(start)
                    val endDateStr = sdf.format(end)
                    val fragment = target as StatsFragment
                    val sessions = fragment.lansalorDao.getBetween(startDateStr, endDateStr)
                    val countDay = sessions.sumOf { it.count }
                    val durationSum = sessions.sumOf { it.duration }
                    val durationStr = TimeUtils.formatDuration(durationSum)
                    fragment.binding.summary.durationText.text = durationStr
                    fragment.binding.summary.countText.text = countDay.toString()

                    // Each day in the range gets an entry, counted by daysBetween, even when no
                    // sessions exist for it.
                    val allDates = TimeUtils.fillDays(sessions, TimeUtils.daysBetween(start, end))
                    fragment.showChart(allDates)
                } catch (e: Exception) { }
            }
            else -> {
                val startCal = ((p1.first) as Calendar).timeInMillis
                val endCal = ((p1.second) as Calendar).timeInMillis

                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val startDate = sdf.format(startCal)
                val endDate = sdf.format(endCal)

                with(target as HistoryFragment) {
                    val sessions = lansalorDao.getBetween(startDate, endDate)

                    binding.summary.countText.text = sessions.sumOf { it.count }.toString()
                    val durationSum = sessions.sumOf { it.duration }
                    val durationStr = TimeUtils.formatDuration(durationSum)
                    binding.summary.durationText.text = durationStr

                    val allDates = TimeUtils.fillDays(sessions, TimeUtils.daysBetween(startCal, endCal))
                    // With no days to show, the empty chart is drawn instead. Both branches draw
                    // on the main thread.
                    if (allDates.isEmpty()) {
                        setLoading(true)
                        CoroutineScope(Dispatchers.Main).launch { showEmptyChart() }
                    } else {
                        setLoading(true)
                        CoroutineScope(Dispatchers.Main).launch { showChart(allDates) }
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun toListVariance(p1: String) {
        (target as ArrayList<String>).add(p1)
    }

    private fun transform(p1: KTypeProjection): String {
        target as kotlin.jvm.internal.a0_2
        val variance = p1.variance
        // A null variance marks a star projection. As an example, IN with a type printed as "T"
        // gives "in T".
        return if (variance == null) {
            "*"
        } else {
            val type = p1.type
            val typeString = (type as? kotlin.jvm.internal.a0_2)?.a(true)
                ?: type.toString()
            when (variance) {
                KVariance.INVARIANT -> typeString
                KVariance.IN -> "in $typeString"
                KVariance.OUT -> "out $typeString"
            }
        }
    }

    private fun appendElement(p1: IntRange): String {
        // Both ends of the range are inclusive: 0..2 of "abcdef" gives "abc".
        return (target as CharSequence).substring(p1)
    }

    // Keeps the copied exception only if it carries the original message.
    @Suppress("UNCHECKED_CAST")
    private fun modCount(p1: Throwable): Throwable? {
        val create = target as (Throwable) -> Throwable
        return runCatching {
            val created = create(p1)
            // The copy is also kept when its message equals the original's toString(), as in
            // "java.io.IOException: x". If creating it throws, the result is null.
            if (p1.message != created.message && created.message != p1.toString()) null else created
        }.getOrNull()
    }

    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    fun buildDescriptor(p1: ClassSerialDescriptorBuilder) {
        when (selector) {
            26 -> {
                // The annotations come from the fallback's descriptor, or an empty list when there
                // is no fallback.
                val fallback = (target as gj.a_2).b
                p1.annotations = fallback?.descriptor?.annotations.orEmpty()
            }
            27 -> {
                // For a class named Foo, the descriptor has a String "type" element and a
                // contextual "value" element named "kotlinx.serialization.Polymorphic<Foo>".
                p1.element("type", String.serializer().descriptor)
                val serializer = target as gj.f_2
                p1.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + serializer.a.simpleName + ">",
                        SerialKind.CONTEXTUAL
                    )
                )
                p1.annotations = serializer.b
            }
            else -> {
                p1.annotations = (target as jj.c0_2).d
            }
        }
    }

    private fun describeElement(p1: Int): String {
        val descriptor = target as hj.h_2
        // The same index reads both f and g, so p1 must be within range for both.
        return "${descriptor.f[p1]}: ${descriptor.g[p1].serialName}"
    }
}
