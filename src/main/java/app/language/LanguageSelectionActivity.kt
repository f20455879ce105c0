/*
 * Runs an abstract language-picker screen: a RecyclerView of languages, an optional native ad
 * above it, and a StateFlow that holds the list and the current pick. onCreate wires the ad
 * loader, restores the previous scroll offset from the intent, binds the adapter to the state with
 * two collectors, then builds the ordered list for the current variant and publishes it with
 * compareAndSet. Adapter picks update selectedLanguage and go into a shared flow, which launchFlow
 * forwards to onLanguageChanged. launchActivity hands the pick and scroll offset to the next
 * screen. Subclasses must also be LanguageActivityBase, because `this` is cast to it.
 */
package app.language

import admanager.AdManager
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.nativead.NativeAdConfig
import app.ads.nativead.NativeAdLoader
import app.ads.result.FreshAdRequest
import app.ads2.LoadOptions
import app.base.LocalizedActivity
import app.firstopen.language.LanguageActivityBase
import app.remoteconfig.ListLanguageKey
import app.remoteconfig.Vsl4RemoteConfig
import app.layout.LayoutHolder
import remoteconfig.RemoteFlags
import remoteconfig.VslTemplate3Flag
import remoteconfig.ListLanguageKey as Template3ListLanguageKey
import app.template.adapter.VariantLanguageAdapter
import app.vsl.template3.Template3LanguageModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.remoteconfig.VslConfigRegistry

abstract class LanguageSelectionActivity : LocalizedActivity() {
    /**
     * Built on first use in onCreate; the cast to LanguageActivityBase throws ClassCastException
     * for any subclass that is not one.
     */
    private val adapter: Lazy<VariantLanguageAdapter> = lazy {
        val variant = (this as LanguageActivityBase).variant
        VariantLanguageAdapter(variant)
    }
    abstract fun getRecyclerView(): RecyclerView
    /**
     * Null when createConfig returns null; otherwise the loader is preloaded under the config's
     * preloadKey and its loadOptions take the config's count before it is handed out.
     */
    private val nativeAdPresenter: Lazy<NativeAdLoader?> = lazy {
        val config = createConfig()
        config?.let { parcel ->
            val adConfig = parcel.toAdConfig()
            val loader = NativeAdLoader(this, this, adConfig)
            loader.preload(parcel.preloadKey, true)
            loader.loadOptions = LoadOptions(true, parcel.count)
            loader
        }
    }

    /**
     * Starts with an empty list and no selection until onCreate publishes the loaded list.
     */
    private val languageState: MutableStateFlow<LanguageState> = MutableStateFlow(LanguageState(emptyList(), null))
    val languageFlow: StateFlow<LanguageState> = languageState.asStateFlow()
    /**
     * With no replay, picks made while nobody collects are dropped; the one-slot buffer lets one
     * pick wait while a collector is busy, and tryEmit returns false for a second pick in that
     * time.
     */
    private val picks = MutableSharedFlow<LanguageItem>(extraBufferCapacity = 1)

    /** Hands each language the user picks to onLanguageChanged, while the caller's scope lives. */
    suspend fun launchFlow() {
        // Collecting a shared flow never completes, so this suspends until the calling scope is
        // cancelled.
        picks.collect { onLanguageChanged(it) }
    }
    /**
     * Returning null hides both the ad frame and the shimmer in onCreate.
     */
    abstract fun createConfig(): NativeAdConfig?
    open fun onLanguageChanged(item: LanguageItem) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = this as LanguageActivityBase
        val variant = activity.variant
        // When the layout has no nativeAdView, the whole ad block is skipped and the shimmer view
        // is never looked up.
        val container = activity.findViewById<FrameLayout>(R.id.nativeAdView)

        container?.let { frame ->
            val shimmer = activity.findRequiredView(R.id.shimmer_container_native, "shimmer_container_native") as ShimmerFrameLayout
            val presenter = nativeAdPresenter.value
            if (presenter == null) {
                frame.visibility = View.GONE
                shimmer.visibility = View.GONE
                return@let
            }
            presenter.setFrameLayout(frame)
            presenter.setShimmerLayout(shimmer)
            // The frame and shimmer must be set before the request so the loader has somewhere to
            // show the shimmer and the ad.
            presenter.requestAd(FreshAdRequest)
        }

        val recycler = getRecyclerView()
        val layoutManager = LinearLayoutManager(this)
        // The extra is the previous screen's scroll offset, written by launchActivity; -1 means
        // none. For 300, item 0 is placed 300 px above the top, so the list reappears where it
        // was.
        val offset = intent.getIntExtra("ARG_OFFSET_RECYCLER_VIEW", -1).takeIf { it != -1 }
        offset?.let {
            val delta = it * -1
            layoutManager.scrollToPositionWithOffset(0, delta)
        }
        recycler.layoutManager = layoutManager
        recycler.setHasFixedSize(true)

        val adapterLazy = adapter
        recycler.adapter = adapterLazy.value
        // A picked language becomes the selection; launchFlow reports it to the screen.
        adapterLazy.value.setChangeListener { item ->
            languageState.value = languageState.value.copy(selectedLanguage = item)
            picks.tryEmit(item)
        }

        val state = languageState
        // Both collectors start with the StateFlow's current value, and distinctUntilChanged keeps
        // the adapter from being refreshed when only the other field changes.
        lifecycleScope.launch {
            state.map { it.listLanguage }.distinctUntilChanged().collect { adapterLazy.value.setLanguages(it) }
        }

        lifecycleScope.launch {
            state.map { it.selectedLanguage }.distinctUntilChanged().collect { adapterLazy.value.setSelected(it) }
        }

        // Retried until the new state replaces the current one atomically
        var loadedState: LanguageState
        while (true) {
            val current = state.value
            val display = activity.viewModel
            // Variant 0 (template 1) waits in unbuilt/app/language/LanguageSelectionActivity.kt.
            when (variant) {
            1 -> {
                // Reads the system configuration rather than the activity's, so the device
                // language is used even when the app applies its own locale.
                val deviceLang = Resources.getSystem().configuration.locales[0].language
                val models = (display.value as LayoutHolder).languages.map { it as Template3LanguageModel }
                var ordered: MutableList<Template3LanguageModel> = models.toMutableList()
                // French devices get Hindi, English and French moved to the end in that order:
                // [fr, en-US, hi, es, de] becomes [es, de, hi, en-US, fr], so es becomes the
                // default selection.
                if (deviceLang == "fr") {
                    val frenchByCode = ordered.find { it.code == "fr" }!!
                    val englishByCode = ordered.find { it.code == "en-US" }!!
                    val hindiByCode = ordered.find { it.code == "hi" }!!
                    val specialAnswer = arrayListOf(hindiByCode, englishByCode, frenchByCode)
                    ordered = ordered.filterNot { candidate ->
                        listOf("fr", "en-US", "hi").contains(candidate.code)
                    }.let { filtered ->
                        (filtered + specialAnswer).toMutableList()
                    }
                } else if (deviceLang != "en") {
                    val deviceLangItem = ordered.find { it.code == deviceLang }
                    deviceLangItem?.let {
                        ordered.remove(it)
                        ordered.add(2, it)
                    }
                }
                // The first entry after reordering is the default selection unless the intent
                // supplies one.
                loadedState = LanguageState(
                    ordered.toList(),
                    ordered[0]
                )
            }
            2 -> {
                val deviceLang = Resources.getSystem().configuration.locales[0].language
                val remoteLangs = RemoteFlags.vslTemplate3Flag.getString(Template3ListLanguageKey.INSTANCE)
                // Strips all whitespace, so " fr, en-US ,hi" becomes "fr,en-US,hi" before the
                // checks below.
                val normalized = Pattern.compile("\\s").matcher(remoteLangs).replaceAll("")
                val registry = VslTemplate3Flag.emptyList
                // The registry is emptied and refilled on every pass, so it always holds exactly
                // the codes used for this list.
                registry.clear()
                // The remote list is used only when it is non-empty and contains "fr,en-US,hi" as
                // a case-sensitive substring; otherwise the codes come from the ad manager's
                // language config.
                val entries = if (normalized.length == 0 ||
                    !normalized.contains("fr,en-US,hi", false)
                ) {
                    AdManager.config.langAds.languages.map { it.languageCode }
                } else {
                    normalized.split(",").map { it.trim() }
                }
                registry.addAll(entries)
                val options = loadLanguages(entries)
                var ordered: MutableList<Template3LanguageModel> = options.toMutableList()
                if (deviceLang == "fr") {
                    val frenchByCode = ordered.find { it.code == "fr" }!!
                    val englishByCode = ordered.find { it.code == "en-US" }!!
                    val hindiByCode = ordered.find { it.code == "hi" }!!
                    val specialAnswer = arrayListOf(hindiByCode, englishByCode, frenchByCode)
                    ordered = ordered.filterNot { candidate ->
                        listOf("fr", "en-US", "hi").contains(candidate.code)
                    }.let { filtered ->
                        (filtered + specialAnswer).toMutableList()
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
                // Same steps as variant 2, but this branch reads Vsl4RemoteConfig, refills its
                // items, and matches models by languageCode.
                val deviceLang = Resources.getSystem().configuration.locales[0].language
                val remoteLangs = Vsl4RemoteConfig.instance.getString(ListLanguageKey.instance)
                val normalized = Pattern.compile("\\s").matcher(remoteLangs).replaceAll("")
                val registry = Vsl4RemoteConfig.items
                registry.clear()
                val entries = if (normalized.length == 0 ||
                    !normalized.contains("fr,en-US,hi", false)
                ) {
                    AdManager.config.langAds.languages.map { it.languageCode }
                } else {
                    normalized.split(",").map { it.trim() }
                }
                registry.addAll(entries)
                val options = loadLanguages(entries)
                var ordered: MutableList<Template3LanguageModel> = options.toMutableList()
                if (deviceLang == "fr") {
                    val frenchByCode = ordered.find { it.languageCode == "fr" }!!
                    val englishByCode = ordered.find { it.languageCode == "en-US" }!!
                    val hindiByCode = ordered.find { it.languageCode == "hi" }!!
                    val specialAnswer = arrayListOf(hindiByCode, englishByCode, frenchByCode)
                    ordered = ordered.filterNot { candidate ->
                        listOf("fr", "en-US", "hi").contains(candidate.languageCode)
                    }.let { filtered ->
                        (filtered + specialAnswer).toMutableList()
                    }
                } else if (deviceLang != "en-US") {
                    val deviceLangItem = ordered.find { it.languageCode == deviceLang }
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
            // A selection passed from the previous screen overrides the first-entry default, so
            // the pick survives launchActivity.
            val selectedExtra = intent.getParcelableExtra<LanguageItem>("ARG_LFO_ITEM")
            val defaultSelection = selectedExtra ?: loadedState.selectedLanguage
            val snapshot = loadedState.listLanguage
            // Succeeds only if the state still equals the value read at the top of the loop; if an
            // adapter pick changed it in the meantime, the list is rebuilt and tried again.
            if (state.compareAndSet(
                    current,
                    current.copy(listLanguage = snapshot, selectedLanguage = defaultSelection)
                )
            ) {
                return
            }
        }
    }

    /**
     * Replaces this screen with the given activity and carries the intent extras forward.
     */
    fun launchActivity(activity: Class<*>) {
        val intent = Intent(this, activity)
        // Incoming extras are merged first, so the selection and offset set below replace theirs.
        intent.putExtras(getIntent())
        intent.putExtra("ARG_LFO_ITEM", languageState.value.selectedLanguage)
        // Null when reading the scroll offset throws, so launching still goes ahead.
        val offset = runCatching { getRecyclerView().computeVerticalScrollOffset() }.getOrNull()
        intent.putExtra("ARG_OFFSET_RECYCLER_VIEW", offset)
        startActivity(intent)
        finish()
        // Zero resources turn off the transition animation for this switch.
        overridePendingTransition(0, 0)
    }

    companion object {
        const val DEFAULT_OFFSET = 0

        /** The languages of [codes], each named in its own language. */
        @JvmStatic
        fun loadLanguages(codes: List<String>): List<Template3LanguageModel> = codes.map { code ->
            val locale = Locale.forLanguageTag(code)
            // Each code is named in its own locale and capitalised: "fr" gives "Français", and
            // "en-US" gives "English (United States)".
            Template3LanguageModel(locale.getDisplayName(locale).replaceFirstChar { it.titlecase(locale) }, null, code)
        }
    }
}
