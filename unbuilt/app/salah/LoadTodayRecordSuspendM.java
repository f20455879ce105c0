/*
 * Looks up today's record through the fragment's TasbeehDao before restoring it. A missing DAO
 * stops the step before the lookup, and a missing record leaves the fragment untouched and writes
 * nothing.
 */
package app.salah;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import dao.TasbeehDao;
import zikr.DailyZikrCount;

/**
 * Restores today's count and elapsed time into the FreeLansalorFragment, then writes the record
 * back under its stored id.
 */
public final class LoadTodayRecordSuspendM extends ii.h_2 implements ni.p_2 {
    public final FreeLansalorFragment viewModel;

    public LoadTodayRecordSuspendM(FreeLansalorFragment freeLansalorFragment, gi.f_2 continuation) {
        super(2, continuation);
        this.viewModel = freeLansalorFragment;
    }

    @Override
    public final gi.f_2 create(Object obj, gi.f_2 continuation) {
        return new LoadTodayRecordSuspendM(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadTodayRecordSuspendM) create((wi.d0_2) obj, (gi.f_2) obj2)).invokeSuspend(ci.y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Long l;
        qb.m1_2.V(obj);
        int i = FreeLansalorFragment.defaultValue;
        this.viewModel.getClass();
        // Today's date as yyyy-MM-dd in the default time zone; it is both the findByDate key and
        // the date stored in the rewritten record.
        String format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        fi.a_2.i(format, "format(...)");
        FreeLansalorFragment freeLansalorFragment = this.viewModel;
        TasbeehDao lansalorDao = freeLansalorFragment.lansalorDao;
        if (lansalorDao == null) {
            fi.a_2.a0("lansalorDao");
            throw null;
        }
        DailyZikrCount dailyZikrCount = lansalorDao.findByDate(format);
        // num and l are set together, only when a record was found, so both are null or both are
        // non-null.
        Integer num = null;
        if (dailyZikrCount != null) {
            l = new Long(dailyZikrCount.id);
        } else {
            l = null;
        }
        if (dailyZikrCount != null) {
            num = new Integer(dailyZikrCount.count);
        }
        // The test is on num, but by this point dailyZikrCount and l are non-null too, so the
        // dereferences below do not hit null.
        if (num != null) {
            FreeLansalorFragment freeLansalorFragment2 = this.viewModel;
            freeLansalorFragment2.count = dailyZikrCount.count;
            freeLansalorFragment2.elapsedTime = dailyZikrCount.totalTime;
            fi.a_2.g(l);
            FreeLansalorFragment freeLansalorFragment3 = this.viewModel;
            // freeLansalorFragment3.count was just set from the record, so the written record
            // keeps the stored count, id and elapsed time; for example, a stored count of 33 is
            // written back as 33.
            FreeLansalorFragment.upsertLansalor(freeLansalorFragment3, new DailyZikrCount(freeLansalorFragment3.count, format, l.longValue(), this.viewModel.elapsedTime));
        }
        return ci.y_2.a;
    }
}
