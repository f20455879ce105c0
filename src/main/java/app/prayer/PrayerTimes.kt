package app.prayer

/**
 * One day's times in the order Fajr, sunrise, Dhuhr, Asr, Maghrib, Isha; each an instant such as
 * "2025-03-01T02:15:00Z", shown with [PrayerTimesUtils.formatTime].
 */
class PrayerTimes(@JvmField val times: Array<String>) {
    fun fajr() = times[0]
    fun dhuhr() = times[2]
    fun asr() = times[3]
    fun maghrib() = times[4]
    fun isha() = times[5]
}
