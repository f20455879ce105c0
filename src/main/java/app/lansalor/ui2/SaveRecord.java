/*
 * Writes the activity's current item back to the repository when run as a coroutine body; with no
 * item selected it does nothing.
 */
package app.lansalor.ui2;

import com.elrorex.tasbeehhcounter.ui.activities.FulScreenActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import zikr.DhikrItem;

public final class SaveRecord extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FulScreenActivity activity;

    public SaveRecord(FulScreenActivity fulScreenActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = fulScreenActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance for each run, carrying over only the activity.
        return new SaveRecord(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs the body at once and always returns Unit.
        SaveRecord saveRecord = (SaveRecord) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveRecord.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FulScreenActivity fulScreenActivity = this.activity;
        DhikrItem dhikrItem = fulScreenActivity.currentItem;
        if (dhikrItem != null) {
            // Passes the same object the activity holds, so changes made to currentItem before
            // this runs are what gets written.
            fulScreenActivity.getRepository().update(dhikrItem);
        }
        return Unit.INSTANCE;
    }
}
