package app.prayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.Instant;

import org.junit.Test;

public class PrayerTimesUtilsTest {

    @Test
    public void timesComeInPrayerOrder() {
        String[] times = PrayerTimesUtils.getPrayerTimes(21.4225, 39.8262, "Saudi Arabia").times;
        assertEquals(6, times.length);
        for (int i = 1; i < times.length; i++) {
            assertTrue(times[i - 1] + " before " + times[i], Instant.parse(times[i - 1]).isBefore(Instant.parse(times[i])));
        }
    }

    @Test
    public void formatsInTheGivenZone() {
        assertEquals("05:15 AM", PrayerTimesUtils.formatTime("2025-03-01T02:15:00Z", "Asia/Riyadh"));
        assertEquals("06:40 PM", PrayerTimesUtils.formatTime("2025-03-01T18:40:00Z", "UTC"));
    }
}
