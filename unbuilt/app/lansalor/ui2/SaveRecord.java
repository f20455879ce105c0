package app.lansalor.ui2;

import com.elrorex.tasbeehhcounter.ui.activities.FulScreenActivity;

import app.util.m1_2;
import zikr.DhikrItem;

/**
 * This persists the current dhikr item through the repository.
 */
public final class SaveRecord extends ii.h_2 implements ni.p_2 {
    public final FulScreenActivity activity;

    public SaveRecord(FulScreenActivity fulScreenActivity, gi.f_2 continuation) {
        super(2, continuation);
        this.activity = fulScreenActivity;
    }

    @Override
    public final gi.f_2 create(Object obj, gi.f_2 continuation) {
        return new SaveRecord(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveRecord saveRecord = (SaveRecord) create((wi.d0_2) obj, (gi.f_2) obj2);
        ci.y_2 unit = ci.y_2.a;
        saveRecord.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m1_2.V(obj);
        FulScreenActivity fulScreenActivity = this.activity;
        DhikrItem dhikrItem = fulScreenActivity.currentItem;
        // Nothing is written while no item is selected.
        if (dhikrItem != null) {
            fulScreenActivity.getRepository().updateItem(dhikrItem);
        }
        return ci.y_2.a;
    }
}
