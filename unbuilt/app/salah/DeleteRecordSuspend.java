/*
 * Coroutine step that removes the CounterFragment's current record through its TasbeehDao; the
 * fragment's currentRecord field itself is left as it was.
 */
package app.salah;

import dao.TasbeehDao;
import zikr.DhikrItem;

public final class DeleteRecordSuspend extends ii.h_2 implements ni.p_2 {
    public final CounterFragment viewModel;

    public DeleteRecordSuspend(CounterFragment counterFragment, gi.f_2 continuation) {
        super(2, continuation);
        this.viewModel = counterFragment;
    }

    @Override
    public final gi.f_2 create(Object obj, gi.f_2 continuation) {
        // Each run gets its own instance bound to the same fragment, built here or by invoke.
        return new DeleteRecordSuspend(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteRecordSuspend) create((wi.d0_2) obj, (gi.f_2) obj2)).invokeSuspend(ci.y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qb.m1_2.V(obj);
        CounterFragment counterFragment = this.viewModel;
        // Read once, when the step runs, so the record deleted is whichever one is current at that
        // moment, not at creation.
        DhikrItem dhikrItem = counterFragment.currentRecord;
        // With no current record, nothing is deleted and lansalorDao is never checked. A missing
        // DAO only fails when there is something to delete.
        if (dhikrItem != null) {
            TasbeehDao lansalorDao = counterFragment.lansalorDao;
            if (lansalorDao != null) {
                lansalorDao.delete(dhikrItem);
            } else {
                fi.a_2.a0("lansalorDao");
                throw null;
            }
        }
        // Returns the same completion value whether or not anything was deleted.
        return ci.y_2.a;
    }
}
