package app.firstopen.language;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.StartupCache;
import app.config.LanguagePrefs;
import app.config.StartupConfig;
import app.flow.FlowUtils;
import app.language.LanguageSelectionActivity;
import app.language2.AdLoaderProvider;
import app.language2.LanguageButtonCollector;
import app.language3.ExtraCollector;
import app.language3.ExtraProvider;
import app.layout.LayoutHolder;
import app.prefs.one.PrefsProviderOne;
import app.prefs.three.PrefsProviderThree;
import app.prefs.two.PrefsProviderTwo;
import app.prefs.zero.PrefsProviderZero;
import app.startup.StartupState;
import app.startup2.SharedInstanceProvider;
import app.startup2.StartupCollector;
import app.lansalor.async.LanguageFlowSource;
import app.ui.ViewFinder;
import app.util.PrayerAlarmUtils;

import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import kotlin.Lazy;

import zi.k1_2;
import zi.k_2;

/* Language screen base whose providers, listeners and collectors are selected by variant */
public abstract class LanguageActivityBase extends LanguageSelectionActivity {
    /**
     * Built on first getValue, which getLayoutId triggers, from the provider chosen by variant in
     * the constructor.
     */
    public final Lazy viewModel;
    public final int variant;

    /**
     * Types 1, 2 and 3 get their own providers, and any other value, including 0, uses
     * ConfigProvider. The switches below send values outside 0..3 to their default branch, which
     * is the variant 3 path. For example, type 5 pairs ConfigProvider with PrefsProviderThree.
     */
    public LanguageActivityBase(int type) {
        super();
        this.variant = type;
        if (type == 1) {
            viewModel = PrayerAlarmUtils.lazyUnsafe(SharedInstanceProvider.instance);
        } else if (type == 2) {
            viewModel = PrayerAlarmUtils.lazyUnsafe(AdLoaderProvider.INSTANCE);
        } else if (type == 3) {
            viewModel = PrayerAlarmUtils.lazyUnsafe(ExtraProvider.INSTANCE);
        } else {
            viewModel = PrayerAlarmUtils.lazyUnsafe(ConfigProvider.INSTANCE);
        }
    }

    @Override
    public final RecyclerView getRecyclerView() {
        // Every variant looks up the same list id, and findRequiredView is given the id name for
        // its failure message.
        switch (this.variant) {
            case 0:
                return (RecyclerView) findRequiredView(R.id.recyclerViewLanguageList, "recyclerViewLanguageList");
            case 1:
                return (RecyclerView) findRequiredView(R.id.recyclerViewLanguageList, "recyclerViewLanguageList");
            case 2:
                return (RecyclerView) findRequiredView(R.id.recyclerViewLanguageList, "recyclerViewLanguageList");
            default:
                return (RecyclerView) findRequiredView(R.id.recyclerViewLanguageList, "recyclerViewLanguageList");
        }
    }

    @Override
    public final int getLayoutId() {
        // Every provider must yield a LayoutHolder, or the cast throws ClassCastException. This
        // call is what first creates the lazy value.
        switch (this.variant) {
            case 0:
                LayoutHolder holder0 = (LayoutHolder) this.viewModel.getValue();
                return holder0.layoutId;
            case 1:
                LayoutHolder holder1 = (LayoutHolder) this.viewModel.getValue();
                return holder1.layoutId;
            case 2:
                LayoutHolder holder2 = (LayoutHolder) this.viewModel.getValue();
                return holder2.layoutId;
            default:
                LayoutHolder holder3 = (LayoutHolder) this.viewModel.getValue();
                return holder3.layoutId;
        }
    }

    @Override
    public final LanguagePrefs getLanguagePrefs() {
        // Each variant reads its prefs from its own provider, and unknown variants use
        // PrefsProviderThree.
        switch (this.variant) {
            case 0:
                return PrefsProviderZero.INSTANCE.create();
            case 1:
                return PrefsProviderOne.INSTANCE.create();
            case 2:
                return PrefsProviderTwo.INSTANCE.create();
            default:
                return PrefsProviderThree.INSTANCE.create();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only variant 3 checks startup state first. If startup is not ready or no config is
        // cached, it redirects. super.onCreate still runs after the redirect in both cases.
        switch (this.variant) {
            case 3:
                StartupCache cache = StartupState.cache;
                if (!StartupState.ready || (StartupConfig) cache.config == null) {
                    ViewFinder.redirectToStartup(this);
                }
                super.onCreate(savedInstanceState);
                break;
            default:
                super.onCreate(savedInstanceState);
                break;
        }
    }

    @Override
    public final void setupContent(Bundle savedInstanceState) {
        int variantCheck = this.variant;
        // languageFlow is inherited. Each variant wraps it in a LanguageFlowSource with its own
        // second argument (4, 6, 8 or 9).
        k1_2 flowCallback = languageFlow;
        switch (variantCheck) {
            case 0:
                // All four ids are checked before any listener or collection is set up. A layout
                // that lacks one fails at once with IllegalArgumentException naming that id.
                if (findViewById(R.id.recyclerViewLanguageList) == null) {
                    throw new IllegalArgumentException("Require id recyclerViewLanguageList as RecyclerView for activity_language.xml".toString());
                }
                if (findViewById(R.id.buttonLanguageNext) == null) {
                    throw new IllegalArgumentException("Require id buttonLanguageNext as View for activity_language.xml".toString());
                }
                if (findViewById(R.id.nativeAdView) == null) {
                    throw new IllegalArgumentException("Require id nativeAdView as FrameLayout for activity_language.xml".toString());
                }
                if (findViewById(R.id.shimmer_container_native) == null) {
                    throw new IllegalArgumentException("Require id shimmer_container_native as ShimmerFrameLayout for activity_language.xml".toString());
                }
                // Each variant passes its own tag to OnboardingClickListener (0, 3, 7 or 11).
                findViewById(R.id.buttonLanguageNext).setOnClickListener(new OnboardingClickListener(this, 0));
                k_2 sourceFlow0 = FlowUtils.createFlow(
                    new LanguageFlowSource(flowCallback, 4)
                );
                // Each emitted Boolean runs LanguageNextButtonState, inside the scope returned by
                // ViewFinder.scopeOf(this).
                FlowUtils.launchIn(FlowUtils.onEach(
                    new LanguageNextButtonState(this, null), 
                    sourceFlow0
                ), 
                    ViewFinder.scopeOf(this));
                break;
            case 1:
                if (findViewById(R.id.recyclerViewLanguageList) == null) {
                    throw new IllegalArgumentException("Require id recyclerViewLanguageList as RecyclerView for activity_language.xml".toString());
                }
                if (findViewById(R.id.buttonLanguageNext) == null) {
                    throw new IllegalArgumentException("Require id buttonLanguageNext as View for activity_language.xml".toString());
                }
                if (findViewById(R.id.nativeAdView) == null) {
                    throw new IllegalArgumentException("Require id nativeAdView as FrameLayout for activity_language.xml".toString());
                }
                if (findViewById(R.id.shimmer_container_native) == null) {
                    throw new IllegalArgumentException("Require id shimmer_container_native as ShimmerFrameLayout for activity_language.xml".toString());
                }
                findViewById(R.id.buttonLanguageNext).setOnClickListener(new OnboardingClickListener(this, 3));
                k_2 sourceFlow1 = FlowUtils.createFlow(
                    new LanguageFlowSource(flowCallback, 6)
                );
                // Variant 1 handles emissions with StartupCollector instead of
                // LanguageNextButtonState.
                FlowUtils.launchIn(FlowUtils.onEach(
                    new StartupCollector(this, null), 
                    sourceFlow1
                ), 
                    ViewFinder.scopeOf(this));
                break;
            case 2:
                if (findViewById(R.id.recyclerViewLanguageList) == null) {
                    throw new IllegalArgumentException("Require id recyclerViewLanguageList as RecyclerView for activity_language.xml".toString());
                }
                if (findViewById(R.id.buttonLanguageNext) == null) {
                    throw new IllegalArgumentException("Require id buttonLanguageNext as View for activity_language.xml".toString());
                }
                if (findViewById(R.id.nativeAdView) == null) {
                    throw new IllegalArgumentException("Require id nativeAdView as FrameLayout for activity_language.xml".toString());
                }
                if (findViewById(R.id.shimmer_container_native) == null) {
                    throw new IllegalArgumentException("Require id shimmer_container_native as ShimmerFrameLayout for activity_language.xml".toString());
                }
                findViewById(R.id.buttonLanguageNext).setOnClickListener(new OnboardingClickListener(this, 7));
                k_2 sourceFlow2 = FlowUtils.createFlow(
                    new LanguageFlowSource(flowCallback, 8)
                );
                // Variant 2 handles emissions with LanguageButtonCollector.
                FlowUtils.launchIn(FlowUtils.onEach(
                    new LanguageButtonCollector(this, null), 
                    sourceFlow2
                ), 
                    ViewFinder.scopeOf(this));
                break;
            default:
                if (findViewById(R.id.recyclerViewLanguageList) == null) {
                    throw new IllegalArgumentException("Require id recyclerViewLanguageList as RecyclerView for activity_language.xml".toString());
                }
                if (findViewById(R.id.buttonLanguageNext) == null) {
                    throw new IllegalArgumentException("Require id buttonLanguageNext as View for activity_language.xml".toString());
                }
                if (findViewById(R.id.nativeAdView) == null) {
                    throw new IllegalArgumentException("Require id nativeAdView as FrameLayout for activity_language.xml".toString());
                }
                if (findViewById(R.id.shimmer_container_native) == null) {
                    throw new IllegalArgumentException("Require id shimmer_container_native as ShimmerFrameLayout for activity_language.xml".toString());
                }
                findViewById(R.id.buttonLanguageNext).setOnClickListener(new OnboardingClickListener(this, 11));
                k_2 sourceFlow3 = FlowUtils.createFlow(
                    new LanguageFlowSource(flowCallback, 9)
                );
                // Variant 3 and any unknown variant handle emissions with ExtraCollector.
                FlowUtils.launchIn(FlowUtils.onEach(
                    new ExtraCollector(this, null), 
                    sourceFlow3
                ), 
                    ViewFinder.scopeOf(this));
                break;
        }
    }

    /**
     * Subclasses supply what the next button does once a language is chosen.
     */
    public abstract void onNextClicked();
}
