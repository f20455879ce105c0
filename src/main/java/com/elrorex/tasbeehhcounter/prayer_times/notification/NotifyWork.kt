package com.elrorex.tasbeehhcounter.prayer_times.notification

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.util.PrayerAlarmUtils

/** The background work PrayerAlarmUtils.scheduleWorkers enqueues: sets the prayer alarms again. */
class NotifyWork(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        PrayerAlarmUtils.refreshNotifications(applicationContext)
        return Result.success()
    }
}
