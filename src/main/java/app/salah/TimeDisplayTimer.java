/*
 * A CountDownTimer that writes the remaining time into txtRemainingTime of either a SalahFragment
 * (type 0) or a SalahFragment2 (any other type). It ticks once per second and shows "00:00:00"
 * when it finishes. onTick splits the remaining milliseconds into hours, minutes and seconds and
 * formats each one as a zero-padded field.
 */
package app.salah;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Counts down and shows the remaining time as HH:mm:ss on one of two fragments,
 * chosen by the type passed to the constructor.
 */
public final class TimeDisplayTimer extends CountDownTimer {
    /**
     * Selects the target fragment class. The fragment passed in must match it, or the casts in
     * onTick and onFinish throw ClassCastException.
     */
    public final int Routput;
    public final Fragment barChartSalahFragment;

    /**
     * j2 is the total countdown length in milliseconds, and the tick interval is fixed at 1000 ms.
     */
    public TimeDisplayTimer(long j2, Fragment barChartSalahFragment, int i2) {
        super(j2, 1000L);
        this.Routput = i2;
        this.barChartSalahFragment = barChartSalahFragment;
    }

    /**
     * onFinish writes the zero text itself rather than going through the formatting in onTick.
     */
    @Override // android.os.CountDownTimer
    public final void onFinish() {
        int i2 = this.Routput;
        Fragment fragment = this.barChartSalahFragment;
        switch (i2) {
            case 0:
                TextView textView = ((SalahFragment) fragment).getBinding().txtRemainingTime;
                textView.setText("00:00:00");
                break;
            default:
                TextView textView2 = ((SalahFragment2) fragment).getBinding().txtRemainingTime;
                textView2.setText("00:00:00");
                break;
        }
    }

    @Override
    public final void onTick(long j2) {
        int i2 = this.Routput;
        Fragment fragment = this.barChartSalahFragment;
        switch (i2) {
            case 0:
                SalahFragment salahFragment = (SalahFragment) fragment;
                salahFragment.getClass();
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                // Example: 3,725,000 ms gives toHours 1, toMinutes 62 % 60 = 2 and toSeconds 3725
                // % 60 = 5, which is shown as "01:02:05".
                StringBuilder sb =
                        new StringBuilder()
                                .append(
                                        String.format(
                                                "%02d",
                                                Arrays.copyOf(
                                                        new Object[]{Long.valueOf(timeUnit.toHours(j2)),},
                                                        1)))
                                .append(":");
                // Minutes and seconds are taken modulo 60, but hours are not capped. So 25 hours
                // shows as "25:00:00", and 100 hours or more widens that field past two digits.
                StringBuilder sb2 = sb.append(String.format("%02d", Arrays.copyOf(new Object[]{
                                Long.valueOf(timeUnit.toMinutes(j2) % 60),},
                        1)))
                        .append(":");
                TextView textView = salahFragment.getBinding().txtRemainingTime;
                textView.setText(
                        sb2.append(String.format("%02d", Arrays.copyOf(new Object[]{
                                        Long.valueOf(timeUnit.toSeconds(j2) % 60),},
                                1)))
                                .toString());
                break;
            default:
                // Same formatting as case 0, applied to SalahFragment2's binding.
                SalahFragment2 salahFragment2 = (SalahFragment2) fragment;
                salahFragment2.getClass();
                TimeUnit timeUnit2 = TimeUnit.MILLISECONDS;
                StringBuilder sb3 =
                        new StringBuilder()
                                .append(
                                        String.format(
                                                "%02d",
                                                Arrays.copyOf(
                                                        new Object[]{Long.valueOf(timeUnit2.toHours(j2)),},
                                                        1)))
                                .append(":");
                StringBuilder sb4 = sb3.append(String.format("%02d", Arrays.copyOf(new Object[]{
                                Long.valueOf(timeUnit2.toMinutes(j2) % 60),},
                        1)))
                        .append(":");
                TextView textView2 = salahFragment2.getBinding().txtRemainingTime;
                textView2.setText(
                        sb4.append(String.format("%02d", Arrays.copyOf(new Object[]{
                                        Long.valueOf(timeUnit2.toSeconds(j2) % 60),},
                                1)))
                                .toString());
                break;
        }
    }
}
