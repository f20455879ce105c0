/*
 * Runnable that tells its MonthPagerAdapter its data has changed. Each kind makes the same
 * notifyDataSetChanged call, so kind does not change the effect.
 */
package app.calendar;

import androidx.viewpager.widget.PagerAdapter;

public final class NotifyDataChangedRunnable implements Runnable {
    public final int kind;
    public final MonthPagerAdapter owner;

    public NotifyDataChangedRunnable(MonthPagerAdapter monthPagerAdapter, int i) {
        this.kind = i;
        this.owner = monthPagerAdapter;
    }

    @Override
    public final void run() {
        int i = this.kind;
        // Held as the general PagerAdapter type; only notifyDataSetChanged is needed.
        PagerAdapter pagerAdapter = this.owner;
        // The three branches are identical, so any kind value, including unknown ones, gives the
        // same result.
        switch (i) {
            case 0:
                intrinsics.Assertions.checkNotNullParameter(pagerAdapter, "this$0");
                pagerAdapter.notifyDataSetChanged();
                return;
            case 1:
                intrinsics.Assertions.checkNotNullParameter(pagerAdapter, "this$0");
                pagerAdapter.notifyDataSetChanged();
                return;
            default:
                intrinsics.Assertions.checkNotNullParameter(pagerAdapter, "this$0");
                pagerAdapter.notifyDataSetChanged();
                return;
        }
    }
}
