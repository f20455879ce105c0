/*
 * Checks prayer time calculation at Mecca's coordinates on one fixed day. Results are ISO-8601
 * instants in UTC, the country name picks the calculation method, and formatTime renders an
 * instant as a 12-hour clock time in a named zone.
 */
package app.prayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.state.DateInfo;

import java.time.Duration;
import java.time.Instant;

import org.junit.Test;

public class PrayerTimesUtilsTest {

    /**
     * DateInfo takes day, month from 1, and year: 1 March 2025.
     */
    private static final DateInfo FIRST_OF_RAMADAN = new DateInfo(1, 3, 2025);

    @Test
    public void timesOfAFixedDayComeInPrayerOrderOnThatDay() {
        String[] times = PrayerTimesUtils.getPrayerTimesForDate(FIRST_OF_RAMADAN, 21.4225, 39.8262, "Saudi Arabia").times;
        // Six times, each strictly earlier than the next.
        assertEquals(6, times.length);
        for (int i = 1; i < times.length; i++) {
            assertTrue(times[i - 1] + " before " + times[i], Instant.parse(times[i - 1]).isBefore(Instant.parse(times[i])));
        }
        assertTrue(times[0], times[0].startsWith("2025-03-01T02:"));   // Fajr, 05:xx in Mecca (UTC+3)
        assertEquals("12:33 PM", PrayerTimesUtils.formatTime(times[2], "Asia/Riyadh"));
    }

    @Test
    public void theCountryPicksTheCalculationMethod() {
        String[] mecca = PrayerTimesUtils.getPrayerTimesForDate(FIRST_OF_RAMADAN, 21.4225, 39.8262, "Saudi Arabia").times;
        // Umm al-Qura: Isha 90 minutes after Maghrib.
        assertEquals(Duration.ofMinutes(90), Duration.between(Instant.parse(mecca[4]), Instant.parse(mecca[5])));
        // No country (or one not known): the Muslim World League's angles.
        String[] unknown = PrayerTimesUtils.getPrayerTimesForDate(FIRST_OF_RAMADAN, 21.4225, 39.8262, null).times;
        // Without a country Isha moves and Maghrib stays, so only the Isha rule differs.
        assertNotEquals(mecca[5], unknown[5]);
        assertEquals(mecca[4], unknown[4]);
    }

    @Test
    public void formatsInTheGivenZone() {
        // 02:15 UTC plus Riyadh's three hours gives 05:15, with the hour zero-padded and AM or PM.
        assertEquals("05:15 AM", PrayerTimesUtils.formatTime("2025-03-01T02:15:00Z", "Asia/Riyadh"));
        assertEquals("06:40 PM", PrayerTimesUtils.formatTime("2025-03-01T18:40:00Z", "UTC"));
    }
}
