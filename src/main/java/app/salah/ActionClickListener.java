/*
 * Click listener whose branch is fixed by the int passed at construction; each branch only reads a
 * static field of FreeLansalorFragment, RamadanCalendarFragment or CounterFragment into a local
 * and returns, leaving the clicked view untouched.
 */
package app.salah;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; any value other than 0 to 3, negatives included, takes the
     * default branch.
     */
    public final int switching_field;

    public ActionClickListener(int switching_field) {
        this.switching_field = switching_field;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                int i = FreeLansalorFragment.defaultValue;
                return;
            case 1:
                int i2 = RamadanCalendarFragment.NO_OPTION;
                return;
            case 2:
                int i3 = RamadanCalendarFragment.NO_OPTION;
                return;
            case 3:
                int i4 = RamadanCalendarFragment.NO_OPTION;
                return;
            default:
                int i5 = CounterFragment.ZERO;
                return;
        }
    }
}
