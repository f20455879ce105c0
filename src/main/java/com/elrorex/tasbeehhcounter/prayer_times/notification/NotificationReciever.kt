/*
 * Maps the alarm's action to a prayer index and uses that index to read three tables kept parallel
 * to ACTIONS: the notification id and request code, the alarm list entry, and the title string.
 * Because the id is per prayer, a new alarm for the same prayer replaces its earlier notification
 * instead of stacking.
 */
package com.elrorex.tasbeehhcounter.prayer_times.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import ads.banner.BannerAdUtils
import app.profile.AppUtilsKt
import app.util.PrayerAlarmUtils
import com.elrorex.tasbeehhcounter.ui.activities.SplashActivity
import com.elrorex.tasbih.counter.tasbeehhcounter.R

/**
 * Gets the prayer alarms that PrayerAlarmUtils.scheduleAlarm sets, one action per prayer: posts
 * that prayer's notification on the "Default" channel (a tap opens the app), then sets the alarms
 * again, so that this prayer's next one is tomorrow's.
 */
class NotificationReciever : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val prayer = ACTIONS.indexOf(intent.action)
        // An action not in ACTIONS gives -1 and is ignored.
        if (prayer < 0) return
        // LIST_INDEX skips entry 1 of the list. For the ASR action, index 2 reads entry 3, uses
        // code 104 and takes the asar title.
        val item = BannerAdUtils.getAlarmNotificationList(context)[LIST_INDEX[prayer]]
        val open = PendingIntent.getActivity(context, CODES[prayer],
            Intent(context, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), PendingIntent.FLAG_IMMUTABLE)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26, and re-creating an existing one changes nothing.
        if (Build.VERSION.SDK_INT >= 26) manager.createNotificationChannel(AppUtilsKt.createDefaultChannel())
        manager.notify(CODES[prayer], NotificationCompat.Builder(context, "Default")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(context.getString(NAMES[prayer]))
            .setContentText(context.getString(R.string.prayer_time_now, item.time))
            .setAutoCancel(true)
            .setContentIntent(open)
            .build())
        PrayerAlarmUtils.refreshNotifications(context)
    }

    companion object {
        private val ACTIONS = listOf("com.elrorex.tasbih.NOTIFICATION_FAJR", "com.elrorex.tasbih.NOTIFICATION_DHUHAR",
            "com.elrorex.tasbih.NOTIFICATION_ASR", "com.elrorex.tasbih.NOTIFICATION_MAGHRIB", "com.elrorex.tasbih.NOTIFICATION_ISHA")
        /**
         * All four tables must keep the same length and order as ACTIONS. Otherwise a prayer reads
         * another prayer's id, entry or title, or the indexing fails.
         */
        private val CODES = intArrayOf(101, 103, 104, 105, 106)
        private val LIST_INDEX = intArrayOf(0, 2, 3, 4, 5)
        private val NAMES = intArrayOf(R.string.fajar, R.string.dhuhar, R.string.asar, R.string.maghrib, R.string.isha)
    }
}
