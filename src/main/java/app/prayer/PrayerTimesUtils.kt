package app.prayer

import app.state.DateInfo
import com.batoulapps.adhan.CalculationMethod
import com.batoulapps.adhan.Coordinates
import com.batoulapps.adhan.data.DateComponents
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object PrayerTimesUtils {

    /** Today's times at the given place, as [getPrayerTimesForDate] gives them. */
    @JvmStatic
    fun getPrayerTimes(latitude: Double, longitude: Double, country: String?): PrayerTimes {
        val today = Calendar.getInstance()
        return getPrayerTimesForDate(DateInfo(today[Calendar.DAY_OF_MONTH], today[Calendar.MONTH] + 1, today[Calendar.YEAR]),
            latitude, longitude, country)
    }

    /**
     * The six times of [date] at the given place, by the calculation method used in [country]
     * (the Muslim World League's where the country is unknown).
     */
    @JvmStatic
    fun getPrayerTimesForDate(date: DateInfo, latitude: Double, longitude: Double, country: String?): PrayerTimes {
        val method = when (countryCode(country)) {
            "SA" -> CalculationMethod.UMM_AL_QURA
            "PK", "IN", "BD", "AF" -> CalculationMethod.KARACHI
            "EG" -> CalculationMethod.EGYPTIAN
            "AE" -> CalculationMethod.DUBAI
            "KW" -> CalculationMethod.KUWAIT
            "QA" -> CalculationMethod.QATAR
            "SG", "MY", "ID" -> CalculationMethod.SINGAPORE
            "US", "CA" -> CalculationMethod.NORTH_AMERICA
            else -> CalculationMethod.MUSLIM_WORLD_LEAGUE
        }
        val day = com.batoulapps.adhan.PrayerTimes(Coordinates(latitude, longitude),
            DateComponents(date.year, date.month, date.day), method.parameters)
        return PrayerTimes(arrayOf(day.fajr, day.sunrise, day.dhuhr, day.asr, day.maghrib, day.isha)
            .map { it.toInstant().truncatedTo(ChronoUnit.MINUTES).toString() }.toTypedArray()) // adhan leaves the clock's milliseconds
    }

    /**
     * The time zone to show [country]'s times in: the device's when it lies in that country, else
     * the country's first; the device's for an unknown country.
     */
    @JvmStatic
    fun getCurrentTimezoneOffset(country: String?): String {
        val device = TimeZone.getDefault().id
        val zones = countryCode(country)?.let { android.icu.util.TimeZone.getAvailableIDs(it) } ?: return device
        return if (device in zones) device else zones.firstOrNull() ?: device
    }

    /** A time of [PrayerTimes] as "hh:mm a" in [timeZone], e.g. "05:12 AM". */
    @JvmStatic
    fun formatTime(time: String, timeZone: String): String =
        DateTimeFormatter.ofPattern("hh:mm a", Locale.US).withZone(TimeZone.getTimeZone(timeZone).toZoneId())
            .format(Instant.parse(time))

    /** The ISO code of a country named in the device's language or in English; null if none is. */
    private fun countryCode(country: String?): String? = Locale.getISOCountries().firstOrNull {
        Locale("", it).run { country == displayCountry || country == getDisplayCountry(Locale.US) }
    }
}
