/*
 * Static helpers that each wrap one platform call; nextDay gives AchievementsLoader the exclusive
 * upper bound of its day window.
 */
package app.profile;

import android.app.NotificationChannel;
import android.app.job.JobInfo;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.VibrationEffect;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public abstract class AppUtilsKt {
    public static final LocalDate nextDay(LocalDate localDate) {
        return localDate.plusDays(1L);
    }

    public static final void clipCanvasOutRect(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }

    public static final VibrationEffect createOneShotVibration(int i2) {
        // A 300 ms one-shot; i2 is passed as the amplitude.
        return VibrationEffect.createOneShot(300L, i2);
    }

    public static final void setBatteryNotLow(JobInfo.Builder builder, boolean z2) {
        builder.setRequiresBatteryNotLow(z2);
    }

    public static final void setStorageNotLow(JobInfo.Builder builder, boolean z2) {
        builder.setRequiresStorageNotLow(z2);
    }

    public static final DateTimeFormatter dateFormatter() {
        // Month first, then day, then four-digit year.
        return DateTimeFormatter.ofPattern("MM/dd/yyyy");
    }

    public static final NotificationChannel createDefaultChannel() {
        // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT.
        return new NotificationChannel("Default", "Default channel", 3);
    }
}
