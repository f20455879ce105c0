/*
 * Restores the selected item's counter state when run as a coroutine body. It reads the saved item
 * id from AppPrefs, loads that item from the repository and writes its id back. It then copies the
 * item's count, timer, limit and laps onto the activity and refreshes the count texts and the
 * progress.
 */
package app.lansalor.ui2;

import android.content.SharedPreferences;

import com.elrorex.tasbeehhcounter.ui.activities.FulScreenActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.lansalor.support.AppPrefs;
import zikr.DhikrItem;

public final class LoadSavedCount extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FulScreenActivity activity;

    public LoadSavedCount(FulScreenActivity fulScreenActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = fulScreenActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance for each run, carrying over only the activity.
        return new LoadSavedCount(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs the body at once and always returns Unit, discarding the result of
        // invokeSuspend.
        LoadSavedCount loadSavedCount = (LoadSavedCount) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadSavedCount.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FulScreenActivity fulScreenActivity = this.activity;
        AppPrefs appPrefs = fulScreenActivity.appPrefs;
        // A missing key yields id 0, which is passed to the lookup unchanged.
        int savedId = appPrefs.prefs.getInt("datamodelkey", 0);
        fulScreenActivity.currentItem = fulScreenActivity.getRepository().getLansalorById(savedId);
        DhikrItem dhikrItem = fulScreenActivity.currentItem;
        if (dhikrItem != null) {
            // The item's long id is narrowed to int to fit the preference, so only its low 32 bits
            // are kept.
            int intValue = new Long(dhikrItem.id).intValue();
            AppPrefs appPrefs2 = fulScreenActivity.appPrefs;
            SharedPreferences.Editor edit = appPrefs2.prefs.edit();
            edit.putInt("datamodelkey", intValue);
            edit.apply();
        }
        DhikrItem dhikrItem2 = fulScreenActivity.currentItem;
        // With no item loaded, defaults apply: count 0, timer 0, limit 33 and laps 0.
        fulScreenActivity.zikrCount = dhikrItem2 != null ? dhikrItem2.zikrCount : 0;
        fulScreenActivity.getBinding().dailyTargetUn.setText(String.valueOf(fulScreenActivity.zikrCount));
        fulScreenActivity.getBinding().dailyTarget.setText(String.valueOf(fulScreenActivity.zikrCount));
        DhikrItem dhikrItem3 = fulScreenActivity.currentItem;
        fulScreenActivity.timerValue = dhikrItem3 != null ? dhikrItem3.timerValue : 0L;
        fulScreenActivity.zikrLimit = dhikrItem3 != null ? dhikrItem3.zikrLimit : 33;
        fulScreenActivity.laps = dhikrItem3 != null ? dhikrItem3.laps : 0;
        // Called after every field is set, so updateProgress sees the loaded values.
        fulScreenActivity.updateProgress();
        return Unit.INSTANCE;
    }
}
