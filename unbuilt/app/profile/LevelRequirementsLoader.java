package app.profile;

import app.util.PrayerAlarmUtils;

import com.elrorex.tasbeehhcounter.analysis.ui.activitess.LevelRequirementsActivity;

import continuations.Continuation;

import core.KotlinUnit;

import coroutines.CoroutineScope;

import functions.Function2;

import lambdas.SuspendLambda;

/**
 * The coroutine body only calls updateProgress on the activity. create builds a fresh instance for
 * each call, so every launch runs with its own continuation.
 */
public final class LevelRequirementsLoader extends SuspendLambda implements Function2 {

    public final LevelRequirementsActivity activity;

    public LevelRequirementsLoader(LevelRequirementsActivity levelRequirementsActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = levelRequirementsActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LevelRequirementsLoader(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LevelRequirementsLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result is always Unit, since this body returns no value.
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        PrayerAlarmUtils.throwOnFailure(obj);
        int i2 = LevelRequirementsActivity.INITIAL_INDEX;
        this.activity.updateProgress();
        return kotlinUnit;
    }
}
