/*
 * Flow action that enables or dims the language screen's next button from each emitted Boolean.
 * create stores the value in a fresh instance's enabled field. invokeSuspend then finds
 * buttonLanguageNext in the activity and applies both the enabled state and the alpha.
 */
package app.language2;

import android.view.View;

import app.firstopen.language.LanguageActivityBase;

import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import continuation.Continuation;

import coroutineimpl.SuspendLambda;

import functions.Function2;

import runtime.KotlinUnit;

import app.util.PrayerAlarmUtils;

public final class LanguageButtonCollector extends SuspendLambda implements Function2 {
    public boolean enabled;
    public final LanguageActivityBase activity;

    public LanguageButtonCollector(LanguageActivityBase languageActivityBase, Continuation continuation) {
        super(2, continuation);
        this.activity = languageActivityBase;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LanguageButtonCollector collector = new LanguageButtonCollector(this.activity, continuation);
        // Unboxing here means a null or non-Boolean value throws before any view is touched.
        collector.enabled = ((Boolean) obj).booleanValue();
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // Each emission gets its own collector, so enabled never carries over from an earlier
        // value.
        LanguageButtonCollector collector = (LanguageButtonCollector) create(Boolean.valueOf(booleanValue), (Continuation) obj2);
        KotlinUnit unit = KotlinUnit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PrayerAlarmUtils.throwOnFailure(obj);
        boolean z = this.enabled;
        // The activity's current layout must contain buttonLanguageNext; a null result makes the
        // next line throw NullPointerException.
        View findViewById = this.activity.findViewById(R.id.buttonLanguageNext);
        findViewById.setEnabled(z);
        // Full opacity when enabled and half when disabled, so true gives alpha 1.0 and false
        // gives 0.5.
        findViewById.setAlpha(z ? 1.0f : 0.5f);
        return KotlinUnit.INSTANCE;
    }
}
