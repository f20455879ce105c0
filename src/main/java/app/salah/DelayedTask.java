/*
 * A Runnable that RamadanCalendarFragment posts with a delay; the int given at construction picks
 * the job: 0 starts a fresh load by clearing the row list and calling loadLocation, and any other
 * value dismisses the loading dialog once the table is built.
 */
package app.salah;

import android.app.Dialog;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedTask implements Runnable {
    public final int Routput;
    public final RamadanCalendarFragment ritTabsFragment;

    public DelayedTask(RamadanCalendarFragment ritTabsFragment, int i2) {
        this.Routput = i2;
        this.ritTabsFragment = ritTabsFragment;
    }

    @Override
    public final void run() {
        int i2 = this.Routput;
        RamadanCalendarFragment ritTabsFragment = this.ritTabsFragment;
        switch (i2) {
            case 0:
                int i3 = RamadanCalendarFragment.NO_OPTION;
                Intrinsics.checkNotNullParameter(ritTabsFragment, "this$0");
                try {
                    // Skipped when the fragment has no host activity. days is reset first because
                    // buildCalendar only appends rows to it.
                    if (ritTabsFragment.activity != null) {
                        ritTabsFragment.days = new ArrayList();
                        ritTabsFragment.loadLocation();
                        break;
                    }
                } catch (Exception unused) {
                    break;
                }
                break;
            default:
                int i4 = RamadanCalendarFragment.NO_OPTION;
                Intrinsics.checkNotNullParameter(ritTabsFragment, "this$0");
                // loadingDialog must be non-null here or checkNotNull throws; refreshCalendar
                // creates it before any load it starts.
                Dialog dialog = ritTabsFragment.loadingDialog;
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                break;
        }
    }
}
