/*
 * Applies each Boolean from the Next-enabled flow to the Next button: invoke builds a copy through
 * create carrying that value, then runs its body at once.
 */
package app.firstopen.language;

import android.view.View;


import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.util.PrayerAlarmUtils;

/* Suspend lambda that enables or dims the next button for each emitted state */
public final class LanguageNextButtonState extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LanguageActivityBase activity;
    /**
     * Value copied in by create and read by invokeSuspend; true enables the button.
     */
    public boolean enabled;

    public LanguageNextButtonState(LanguageActivityBase activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        LanguageNextButtonState copy = new LanguageNextButtonState(this.activity, completion);
        copy.enabled = ((Boolean) value).booleanValue();
        return copy;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        boolean state = ((Boolean) p1).booleanValue();
        Continuation cont = (Continuation) p2;
        LanguageNextButtonState instance = (LanguageNextButtonState) create(Boolean.valueOf(state), cont);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its result is dropped and invoke returns Unit directly.
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object result) {
        PrayerAlarmUtils.throwOnFailure(result);
        boolean state = this.enabled;
        // setupContent confirmed that this id exists before collection began.
        View btnNext = this.activity.findViewById(R.id.buttonLanguageNext);
        btnNext.setEnabled(state);
        // true gives full opacity 1.0; false dims the button to 0.5 while setEnabled(false) stops
        // its clicks.
        btnNext.setAlpha(state ? 1.0f : 0.5f);
        return Unit.INSTANCE;
    }
}
