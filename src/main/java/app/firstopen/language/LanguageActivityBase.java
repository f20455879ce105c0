/*
 * Runs one language-selection screen whose behaviour depends on an integer variant fixed at
 * construction. The constructor picks which provider lazily supplies a LayoutHolder, and
 * getLayoutId reads its layoutId. onCreate may restart the app for variant 3 before delegating to
 * the base class. setupContent verifies four required views, wires the Next button's click
 * listener, and collects a derived Boolean flow in the lifecycle scope so that
 * LanguageNextButtonState enables or dims the button for each value.
 */
package app.firstopen.language;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import admanager.AdManager;
import app.language.LanguageSelectionActivity;
import app.language2.AdLoaderProvider;
import app.language3.ExtraProvider;
import app.layout.LayoutHolder;
import app.lansalor.async.LanguageFlowSource;
import app.startup2.SharedInstanceProvider;

import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import kotlin.Lazy;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import language.LanguagePrefs;

import splashcore.SplashManager;
import app.util.PrayerAlarmUtils;

/* Language screen base whose providers, listeners and collectors are selected by variant */
public abstract class LanguageActivityBase extends LanguageSelectionActivity {
    /**
     * Lazy holding the provider chosen in the constructor; it is read only in getLayoutId, through
     * getValue.
     */
    public final Lazy viewModel;
    /**
     * Set once in the constructor; every switch below keys on it and sends values it does not list
     * to its default case.
     */
    public final int variant;

    /**
     * Types 1, 2 and 3 (templates 2 to 4) get their own providers; type 0 (template 1, whose
     * language screen the first commit lacks) waits in
     * unbuilt/app/firstopen/language/LanguageActivityBase.java. The switches below send values
     * outside 0..3 to their default branch, which is the variant 3 path.
     */
    public LanguageActivityBase(int type) {
        super();
        this.variant = type;
        if (type == 1) {
            viewModel = PrayerAlarmUtils.lazyUnsafe(SharedInstanceProvider.INSTANCE);
        } else if (type == 2) {
            viewModel = PrayerAlarmUtils.lazyUnsafe(AdLoaderProvider.INSTANCE);
        } else {
            viewModel = PrayerAlarmUtils.lazyUnsafe(ExtraProvider.INSTANCE);
        }
    }

    @Override
    public final RecyclerView getRecyclerView() {
        // All four branches perform the same lookup, so the returned view does not depend on
        // variant.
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
        switch (this.variant) {
            case 0:
                // getValue resolves the lazy provider; the cast requires its value to be a
                // LayoutHolder and otherwise throws ClassCastException. Every branch does the
                // same.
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
        // Every variant shares this one prefs instance.
        return LanguagePrefs.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        switch (this.variant) {
            // Only a variant of exactly 3 runs the restart check; every other value, including
            // ones above 3, goes straight to the default branch.
            case 3:
                // A restart is requested when the splash flow has not started or the ad manager is
                // not yet configured.
                if (!SplashManager.splashStarted || !AdManager.INSTANCE.getConfigured()) {
                    SplashManager.restartApp(this);
                }
                // super.onCreate still runs after a restart request, since Android throws
                // SuperNotCalledException when an activity's onCreate skips it.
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
        // The state flow is fetched once before the switch and used by whichever branch runs.
        StateFlow flowCallback = getLanguageFlow();
        switch (variantCheck) {
            // Variant 0 waits in unbuilt/app/firstopen/language/LanguageActivityBase.java.
            case 1:
                // The checks run in this order and the first missing id throws, naming it; they
                // need the layout already set on the activity, and they guard the unchecked
                // findViewById call that attaches the click listener.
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
                // The second argument differs per variant (3 here, 7 and 11 below); only
                // OnboardingClickListener gives it meaning.
                findViewById(R.id.buttonLanguageNext).setOnClickListener(new OnboardingClickListener(this, 3));
                // nextEnabled derives the Boolean stream from the state flow; launchIn ties its
                // collection to the lifecycle scope, which is cancelled when the activity is
                // destroyed.
                Flow sourceFlow1 = LanguageFlowSource.nextEnabled(flowCallback);
                FlowKt.launchIn(FlowKt.onEach(
                    sourceFlow1,
                    new LanguageNextButtonState(this, null)
                ),
                    LifecycleOwnerKt.getLifecycleScope(this));
                break;
            // Same checks and wiring as variant 1, with 7 passed to the listener.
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
                Flow sourceFlow2 = LanguageFlowSource.nextEnabled(flowCallback);
                FlowKt.launchIn(FlowKt.onEach(
                    sourceFlow2,
                    new LanguageNextButtonState(this, null)
                ),
                    LifecycleOwnerKt.getLifecycleScope(this));
                break;
            // Types 0, 3 and any other value take this branch, passing 11 to the listener.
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
                Flow sourceFlow3 = LanguageFlowSource.nextEnabled(flowCallback);
                // Each emitted Boolean runs LanguageNextButtonState in the activity's lifecycle
                // scope.
                FlowKt.launchIn(FlowKt.onEach(
                    sourceFlow3,
                    new LanguageNextButtonState(this, null)
                ),
                    LifecycleOwnerKt.getLifecycleScope(this));
                break;
        }
    }

    /**
     * Subclasses must supply this no-argument overload; the final Bundle version above does not
     * call it.
     */
    public abstract void setupContent();
}
