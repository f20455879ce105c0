/*
 * Button handler for the GPS-disabled prompt in RamadanCalendarFragment.loadLocation. Value 0 (the
 * Yes button) opens the system location settings and marks settingsOpened, and any other value
 * (No) closes the prompt and falls back to the last saved location.
 */
package app.salah;

import android.content.DialogInterface;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class LocationDialogListener implements DialogInterface.OnClickListener {
    public final int Routput;
    public final RamadanCalendarFragment ritTabsFragment;

    public LocationDialogListener(RamadanCalendarFragment ritTabsFragment, int i2) {
        this.Routput = i2;
        this.ritTabsFragment = ritTabsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        int i5 = this.Routput;
        RamadanCalendarFragment ritTabsFragment = this.ritTabsFragment;
        switch (i5) {
            case 0:
                int i3 = RamadanCalendarFragment.NO_OPTION;
                Intrinsics.checkNotNullParameter(ritTabsFragment, "this$0");
                // Set before leaving the screen so the next refreshCalendar waits 1000 ms instead
                // of 100 ms before loading.
                ritTabsFragment.settingsOpened = true;
                ritTabsFragment.startActivity(
                        new Intent(
                                "android.settings.LOCATION_SOURCE_SETTINGS"));
                break;
            default:
                int i4 = RamadanCalendarFragment.NO_OPTION;
                Intrinsics.checkNotNullParameter(ritTabsFragment, "this$0");
                dialogInterface.cancel();
                ritTabsFragment.loadSavedLocation();
                break;
        }
    }
}
