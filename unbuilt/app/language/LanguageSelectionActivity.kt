package app.language

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.LanguageAdapter
import app.ads.AdFactory
import app.ads.nativead.NativeAdLoader
import app.ads.param.DismissHandler
import app.ads.param.LayoutOption
import app.ads2.AdOption
import app.base.LocalizedActivity
import app.billing.BillingSetupCallback
import app.firstopen.language.LanguageActivityBase
import app.flow.AsyncCollect
import app.flow.StateFlowCollector
import app.lifecycle.ViewFinder
import app.listener.LanguageChangeListener
import app.model.LanguageItem
import app.parcel.AdParcel
import app.remoteconfig.Vsl4ListLanguageKey
import app.remoteconfig.Vsl4RemoteConfig
import app.remoteconfig.VslConfigRegistry
import app.template.adapter.VariantLanguageAdapter
import app.vsl.template3.ListLanguageKey
import remoteconfig.RemoteFlags
import app.vsl.template3.Template3LanguageModel
import app.vsl.template3.Template3Setup
import remoteconfig.VslTemplate3Flag
import app.vsl.template4.Template4Setup
import app.vsl.template4.Vsl4LanguageModel
import com.elrino.firstopen.vsltemplate1.model.VslFOLanguageModel
import com.elrino.firstopen.vsltemplate2.model.VslTemplate2LanguageModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import java.util.regex.Pattern
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class LanguageSelectionActivity : LocalizedActivity() {
    private val adapter: Lazy<LanguageAdapter> = lazy {
        // Subclasses must also be LanguageActivityBase, or this cast throws.
        val variant = (this as LanguageActivityBase).variant
        when (variant) {
            0 -> VariantLanguageAdapter(0)
            1 -> VariantLanguageAdapter(1)
            2 -> VariantLanguageAdapter(2)
            else -> VariantLanguageAdapter(3)
        }
    }
    abstract fun getRecyclerView(): RecyclerView
    /**
     * This is null when createConfig returns null. It is built once, on first access in onCreate.
     */
    private val nativeAdPresenter: Lazy<NativeAdLoader?> = lazy {
        val config = createConfig()
        config?.let { parcel ->
            val adConfig = AdFactory.createAdConfig(parcel.adId, parcel.canShowAd, parcel.layoutId)
            parcel.layoutSize?.let { size -> adConfig.items = mutableListOf(LayoutOption(size)) }
            val loader = AdFactory.createLoader(this, this, adConfig)
            loader.preload(parcel.primaryLayout, parcel.secondaryLayout)
            val builder = BillingSetupCallback(17)
            builder.setup()
            val options = builder.result as AdOption
            loader.loadOptions = options
            loader
        }
    }

    /**
     * The state starts empty with no selection until onCreate fills it.
     */
    private val languageState: MutableStateFlow<LanguageState> = MutableStateFlow(LanguageState(emptyList(), null))
    val languageFlow: StateFlow<LanguageState> = languageState.asStateFlow()
    abstract fun createConfig(): AdParcel?
    open fun onLanguageChanged(item: LanguageItem) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = this as LanguageActivityBase
        val variant = activity.variant
        val container = when (variant) {
            0 -> activity.findViewById<FrameLayout>(R.id.nativeAdView)
            1 -> activity.findViewById<FrameLayout>(R.id.nativeAdView)
            2 -> activity.findViewById<FrameLayout>(R.id.nativeAdView)
            else -> activity.findViewById<FrameLayout>(R.id.nativeAdView)
        }

        container?.let { frame ->
            val shimmer = when (variant) {
                0 -> activity.findRequiredView(R.id.shimmer_container_native, "shimmer_container_native") as ShimmerFrameLayout
                1 -> activity.findRequiredView(R.id.shimmer_container_native, "shimmer_container_native") as ShimmerFrameLayout
                2 -> activity.findRequiredView(R.id.shimmer_container_native, "shimmer_container_native") as ShimmerFrameLayout
                else -> activity.findRequiredView(R.id.shimmer_container_native, "shimmer_container_native") as ShimmerFrameLayout
            }
            val presenter = nativeAdPresenter.value
            // Without an ad config, both the ad frame and its shimmer are hidden.
            if (presenter == null) {
                frame.visibility = View.GONE
                shimmer.visibility = View.GONE
                return@let
            }
            presenter.setFrameLayout(frame)
            presenter.setShimmerLayout(shimmer)
            presenter.requestAd(DismissHandler)
        }

        val recycler = getRecyclerView()
        val layoutManager = LinearLayoutManager(this)
        // The value -1 means no offset was passed. A stored offset of 300 becomes -300, placing
        // item 0 300px above the top and restoring the previous scroll.
        val offset = intent.getIntExtra("ARG_OFFSET_RECYCLER_VIEW", -1).takeIf { it != -1 }
        offset?.let {
            val delta = it * -1
            layoutManager.scrollToPositionWithOffset(0, delta)
        }
        recycler.layoutManager = layoutManager
        recycler.setHasFixedSize(true)

        val adapterLazy = adapter
        recycler.adapter = adapterLazy.value
        adapterLazy.value.setChangeListener(LanguageChangeListener(this, 19))

        val state = languageState
        StateFlowCollector.launchIn(
            StateFlowCollector.onEachValue(OnLanguageLoad(this, null), StateFlowCollector.distinctValues(AsyncCollect(state, 1))),
            ViewFinder.lifecycleScope(this)
        )

        StateFlowCollector.launchIn(
            StateFlowCollector.onEachValue(OnLanguageSelected(this, null), StateFlowCollector.distinctValues(AsyncCollect(state, 2))),
            ViewFinder.lifecycleScope(this)
        )

        // Retried until the new state replaces the current one atomically
        var loadedState: LanguageState
        // A successful swap returns from onCreate, so nothing may be placed after this loop.
        while (true) {
            val current = state.value
            val display = activity.viewModel
            when (variant) {
            0 -> {
                // The system resources report the device locale rather than the locale this
                // activity may apply to itself.
                val deviceLang = Resources.getSystem().configuration.locales[0].language
                val models = display.value.languages.map { it as VslFOLanguageModel }
                var ordered: List<VslFOLanguageModel> = models.toMutableList()
                if (deviceLang == "fr") {
                    // French devices get Hindi, English and French moved to the end
                    val frenchByCode = ordered.find { it.d == "fr" }!!
                    val englishByCode = ordered.find { it.d == "en" }!!
                    val hindiByCode = ordered.find { it.d == "hi" }!!
                    val specialAnswer = arrayListOf(hindiByCode, englishByCode, frenchByCode)
                    ordered = ordered.filterNot { candidate ->
                        listOf("fr", "en", "hi").contains(candidate.d)
                    }.let { filtered ->
                        filtered + specialAnswer
                    }
                } else if (deviceLang != "en") {
                    // Other devices get their own language moved to the third place
                    val deviceLangItem = ordered.find { it.d == deviceLang }
                    // Moving to index 2 needs at least two other items, or add throws. For
                    // example, on a "de" device [en, es, fr, de, pt] becomes [en, es, de, fr, pt].
                    deviceLangItem?.let {
                        ordered.remove(it)
                        ordered.add(2, it)
                    }
                }
                // The first entry is the default selection, so an empty language list throws here.
                loadedState = LanguageState(
                    ordered.toList(),
                    ordered[0]
                )
            }
            1 -> {
                val deviceLang = Resources.getSystem().configuration.locales[0].language
                val models = display.value.languages.map { it as VslTemplate2LanguageModel }
                var ordered: List<VslTemplate2LanguageModel> = models.toMutableList()
                if (deviceLang == "fr") {
                    val frenchByCode = ordered.find { it.d == "fr" }!!
                    val englishByCode = ordered.find { it.d == "en" }!!
                    val hindiByCode = ordered.find { it.d == "hi" }!!
                    val specialAnswer = arrayListOf(hindiByCode, englishByCode, frenchByCode)
                    ordered = ordered.filterNot { candidate ->
                        listOf("fr", "en", "hi").contains(candidate.d)
                    }.let { filtered ->
                        filtered + specialAnswer
                    }
                } else if (deviceLang != "en") {
                    val deviceLangItem = ordered.find { it.d == deviceLang }
                    deviceLangItem?.let {
                        ordered.remove(it)
                        ordered.add(2, it)
                    }
                }
                loadedState = LanguageState(
                    ordered.toList(),
                    ordered[0]
                )
            }
            2 -> {
                val deviceLang = Resources.getSystem().configuration.locales[0].language
                val remoteLangs = RemoteFlags.vslTemplate3Flag.getString(ListLanguageKey)
                // Stripping all whitespace lets "fr, en-US, hi" pass the containment check below.
                val normalized = Pattern.compile("\\s").matcher(remoteLangs).replaceAll("")
                val registry = VslTemplate3Flag.items
                // The shared registry is emptied first, so a repeated onCreate does not append
                // duplicates.
                registry.clear()
                // The remote list is used only if it holds the exact run "fr,en-US,hi". Otherwise
                // the bundled config codes are used.
                val entries = if (normalized.length == 0 ||
                    !normalized.contains("fr,en-US,hi", false)
                ) {
                    Template3Setup.instance.config().languageConfig().languages.map { it.languageCode() }
                } else {
                    normalized.split(",").map { it.trim() }
                }
                registry.addAll(entries)
                val options = StateFlowCollector.loadLanguages(activity, registry, Template3LanguageModel::class)
                var ordered: List<Template3LanguageModel> = options.toMutableList()
                if (deviceLang == "fr") {
                    val frenchByCode = ordered.find { it.code == "fr" }!!
                    val englishByCode = ordered.find { it.code == "en-US" }!!
                    val hindiByCode = ordered.find { it.code == "hi" }!!
                    val specialAnswer = arrayListOf(hindiByCode, englishByCode, frenchByCode)
                    ordered = ordered.filterNot { candidate ->
                        listOf("fr", "en-US", "hi").contains(candidate.code)
                    }.let { filtered ->
                        filtered + specialAnswer
                    }
                } else if (deviceLang != "en-US") {
                    val deviceLangItem = ordered.find { it.code == deviceLang }
                    deviceLangItem?.let {
                        ordered.remove(it)
                        ordered.add(2, it)
                    }
                }
                loadedState = LanguageState(
                    ordered.toList(),
                    ordered[0]
                )
            }
            else -> {
                val deviceLang = Resources.getSystem().configuration.locales[0].language
                val remoteLangs = Vsl4RemoteConfig.instance.getString(Vsl4ListLanguageKey)
                val normalized = Pattern.compile("\\s").matcher(remoteLangs).replaceAll("")
                val registry = VslConfigRegistry.items
                registry.clear()
                val entries = if (normalized.length == 0 ||
                    !normalized.contains("fr,en-US,hi", false)
                ) {
                    Template4Setup.instance.config().languageConfig().languages.map { it.languageCode() }
                } else {
                    normalized.split(",").map { it.trim() }
                }
                registry.addAll(entries)
                val options = StateFlowCollector.loadLanguages(activity, registry, Vsl4LanguageModel::class)
                var ordered: List<Vsl4LanguageModel> = options.toMutableList()
                if (deviceLang == "fr") {
                    val frenchByCode = ordered.find { it.code == "fr" }!!
                    val englishByCode = ordered.find { it.code == "en-US" }!!
                    val hindiByCode = ordered.find { it.code == "hi" }!!
                    val specialAnswer = arrayListOf(hindiByCode, englishByCode, frenchByCode)
                    ordered = ordered.filterNot { candidate ->
                        listOf("fr", "en-US", "hi").contains(candidate.code)
                    }.let { filtered ->
                        filtered + specialAnswer
                    }
                } else if (deviceLang != "en-US") {
                    val deviceLangItem = ordered.find { it.code == deviceLang }
                    deviceLangItem?.let {
                        ordered.remove(it)
                        ordered.add(2, it)
                    }
                }
                loadedState = LanguageState(
                    ordered.toList(),
                    ordered[0]
                )
            }
        }
            // An item passed in by launchActivity wins over the computed first entry, so a
            // relaunch keeps the user's choice.
            val selectedExtra = intent.getParcelableExtra<LanguageItem>("ARG_LFO_ITEM")
            val defaultSelection = selectedExtra ?: loadedState.selectedLanguage
            val snapshot = loadedState.listLanguage
            if (state.compareAndSet(
                    current,
                    current.copy(listLanguage = snapshot, selectedLanguage = defaultSelection)
                )
            ) {
                return
            }
        }
    }

    fun launchActivity(activity: Class<*>) {
        val intent = Intent(this, activity)
        intent.putExtra("ARG_LFO_ITEM", languageState.value.selectedLanguage)
        // The offset is null if the recycler throws while computing it.
        val offset = runCatching { getRecyclerView().computeVerticalScrollOffset() }.getOrNull()
        intent.putExtra("ARG_OFFSET_RECYCLER_VIEW", offset)
        // Incoming extras are merged last and overwrite any same-named keys set above.
        intent.putExtras(getIntent())
        startActivity(intent)
        finish()
        // Passing zero for both animations makes the screen swap instant.
        overridePendingTransition(0, 0)
    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }
}
