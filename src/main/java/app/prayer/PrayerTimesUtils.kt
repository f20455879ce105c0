package app.prayer

import com.batoulapps.adhan.CalculationMethod
import com.batoulapps.adhan.Coordinates
import com.batoulapps.adhan.data.DateComponents
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object PrayerTimesUtils {

    /** Today's times at the given place (Muslim World League angles); [country] names the place only. */
    @JvmStatic
    fun getPrayerTimes(latitude: Double, longitude: Double, country: String?): PrayerTimes {
        val day = com.batoulapps.adhan.PrayerTimes(Coordinates(latitude, longitude), DateComponents.from(Date()),
            CalculationMethod.MUSLIM_WORLD_LEAGUE.parameters)
        return PrayerTimes(arrayOf(day.fajr, day.sunrise, day.dhuhr, day.asr, day.maghrib, day.isha)
            .map { it.toInstant().toString() }.toTypedArray())
    }

    /** A time of [PrayerTimes] as "hh:mm a" in [timeZone], e.g. "05:12 AM". */
    @JvmStatic
    fun formatTime(time: String, timeZone: String): String =
        DateTimeFormatter.ofPattern("hh:mm a", Locale.US).withZone(TimeZone.getTimeZone(timeZone).toZoneId())
            .format(Instant.parse(time))
}
