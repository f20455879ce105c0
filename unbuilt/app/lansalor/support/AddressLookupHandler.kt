// Lines of src/main/java/app/lansalor/support/AddressLookupHandler.kt that need classes not built yet; each block goes back where its comment says.

// invoke, kind 0, before activity.prayerTimes is set (needs the prayer alarms (NotificationReciever, NotifyWork, MultiTaskRunnable)):
                        val context = activity.applicationContext
                        // Alarms are cancelled, then notifications refreshed, both before
                        // activity.prayerTimes takes the new values.
                        PrayerAlarmUtils.cancelAlarms(context)

                        val refreshContext = activity.applicationContext
                        PrayerAlarmUtils.refreshNotifications(refreshContext)
