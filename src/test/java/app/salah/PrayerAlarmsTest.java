/*
 * Robolectric tests of the prayer alarms. A place and the bell states are written to preferences,
 * the alarms are refreshed, and the shadow alarm manager is checked for five exact wake-up alarms,
 * each at today's time if still ahead, else at tomorrow's. Alarms are set on another thread, so
 * checks wait in settled until the count is right and that thread is gone. Other tests fire an
 * alarm and read its notification, run the periodic background work, and deliver push messages to
 * the messaging service; the default zone and locale are put back after each test.
 */
package app.salah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.ListView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.elrorex.tasbeehhcounter.ui.activities.MainActivity;
import com.elrorex.tasbeehhcounter.ui.activities.SplashActivity;
import com.elrorex.tasbeehhcounter.utils.FirebaseMessageService;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;
import com.google.gson.Gson;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import ads.banner.BannerAdUtils;
import app.util.PrayerAlarmUtils;
import app.model.AlarmItem;
import app.prayer.PrayerTimes;
import app.prayer.PrayerTimesUtils;
import app.state.DateInfo;

/** Prayer alarms and their notifications, push messages. */
@RunWith(RobolectricTestRunner.class)
public class PrayerAlarmsTest {
    /**
     * ACTIONS, CODES and ROWS line up by index: prayer i's alarm has an action ending in
     * ACTIONS[i], request code CODES[i], and its time from times[ROWS[i]]; times[1] gets no alarm.
     */
    private static final String[] ACTIONS = {"FAJR", "DHUHAR", "ASR", "MAGHRIB", "ISHA"};
    private static final int[] CODES = {101, 103, 104, 105, 106};
    private static final int[] ROWS = {0, 2, 3, 4, 5};
    /**
     * JUnit makes a new instance per test, so these hold the JVM defaults before the test changes
     * them.
     */
    private final TimeZone deviceZone = TimeZone.getDefault();
    private final Locale deviceLocale = Locale.getDefault();
    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowAlarmManager alarms;
    /**
     * Set by allBellsOnAt and used again to compute tomorrow's times at the same place.
     */
    private double placeLongitude;

    @Before
    public void setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app); // the library's own start-up provider is not merged here
        // Set on for each test because one test turns exact alarm access off.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
    }

    @After
    public void restore() {
        // Zone and locale are JVM-wide defaults and would otherwise carry into the next test.
        TimeZone.setDefault(deviceZone);
        Locale.setDefault(deviceLocale);
        WorkManagerTestInitHelper.closeWorkDatabase();
    }

    @Test
    public void bellsTurnedOnInThePrayerListSetAnExactAlarmPerPrayerAtItsTimeAndOneTurnedOffLeavesNone() {
        // The device zone is Karachi's, so the computed times and the clock agree.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Karachi"));
        savePlace(24.8607, 67.0011, "Pakistan");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Location karachi = new Location(LocationManager.NETWORK_PROVIDER);
        karachi.setLatitude(24.8607);
        karachi.setLongitude(67.0011);
        activity.setCurrentLocation(karachi);
        activity.setPrayerTimes(PrayerTimesUtils.getPrayerTimes(24.8607, 67.0011, "Pakistan"));
        activity.findViewById(R.id.llSalah).performClick();
        PrayerScreensTest.idle();
        ListView list = activity.findViewById(R.id.listSalah);
        for (int i = 0; i < 6; i++) {
            // Measuring and laying the list out on each pass makes it create its rows, so
            // getChildAt finds them.
            list.measure(0, 0);
            list.layout(0, 0, 720, 1280);
            // i runs 0 to 5 over row ROWS[i % 5]: five taps turn the bells on one by one, and the
            // sixth taps Fajr's again.
            list.getChildAt(ROWS[i % 5]).findViewById(R.id.imgNotification).performClick();
            // Alarms expected after the tap: 1 to 5 as bells go on, then 4 once Fajr's goes off.
            int set = i < 5 ? i + 1 : 4;
            settled(() -> alarms.getScheduledAlarms().size() == set);
            // With all five on, each alarm is checked against today's times, or tomorrow's for
            // those already past.
            if (i == 4) assertAlarmsAt(PrayerTimesUtils.getPrayerTimes(24.8607, 67.0011, "Pakistan"), tomorrowAt(24.8607, 67.0011, "Pakistan"));
        }
        for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) { // Fajr's bell off again
            assertTrue(!shadowOf(alarm.operation).getSavedIntent().getAction().endsWith("_FAJR"));
        }
    }

    @Test
    public void firingAnAlarmPostsItsPrayersNotificationAndSetsTheAlarmsAgain() {
        allBellsOnAt(2); // two at night: every prayer is still ahead
        // The earliest alarm is Fajr's, since all five prayers are still ahead and Fajr comes
        // first.
        ScheduledAlarm fajr = alarms.peekNextScheduledAlarm();
        alarms.fireAlarm(fajr);
        PrayerScreensTest.idle();
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Fajr", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        String time = BannerAdUtils.getAlarmNotificationList(app).get(0).time;
        // The text carries the time stored in row 0 of the saved list.
        assertEquals("Time to pray (" + time + ")", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Default", posted.get(0).getChannelId());
        assertEquals(SplashActivity.class.getName(), shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
        // set again: a new alarm for Fajr beside the four left
        settled(() -> alarms.getScheduledAlarms().size() == 5 && alarms.getScheduledAlarms().stream().noneMatch(a -> a == fajr));
    }

    @Test
    public void aPrayerWhoseTimeHasPassedGetsTomorrowsAlarm() {
        Locale.setDefault(new Locale("es")); // the app in Spanish: its language screens set the default locale
        allBellsOnAt(23); // before midnight: every prayer of today is past
        // With no today times given, every alarm must be at tomorrow's time at the same place on
        // the equator.
        assertAlarmsAt(null, tomorrowAt(0, placeLongitude, "Nowhere"));
    }

    @Test
    public void prayerNotificationsTurnedOffLeaveNoAlarm() {
        allBellsOnAt(2);
        // The switch lives in its own preferences file, apart from the place and the bell states.
        app.getSharedPreferences("lansalor_counter_prefs", 0).edit().putBoolean("notification_salah", false).commit();
        PrayerAlarmUtils.refreshNotifications(app);
        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    @Test
    public void withoutExactAlarmAccessNothingIsSetButTheTimesAreKept() {
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        savePlace(0, 30, "Nowhere");
        saveStates(allOn());
        PrayerAlarmUtils.refreshNotifications(app);
        // The stored list still gets its times though no alarm is set; row 5 is Isha's.
        settled(() -> BannerAdUtils.getAlarmNotificationList(app).get(5).time != null);
        assertEquals(0, alarms.getScheduledAlarms().size());
        assertEquals("Isha", BannerAdUtils.getAlarmNotificationList(app).get(5).name);
    }

    @Test
    public void theBackgroundWorkIsUniqueEvery180MinutesAndSetsTheAlarmsAgain() throws Exception {
        allBellsOnAt(2);
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("work_manger").get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        assertEquals(TimeUnit.MINUTES.toMillis(180), work.get(0).getPeriodicityInfo().getRepeatIntervalMillis());
        assertEquals(TimeUnit.MINUTES.toMillis(180), work.get(0).getInitialDelayMillis());

        PrayerAlarmUtils.cancelAlarms(app);
        assertEquals(0, alarms.getScheduledAlarms().size());
        // Marking the initial delay as met makes the test driver run the work now, which must set
        // all five alarms again.
        WorkManagerTestInitHelper.getTestDriver(app).setInitialDelayMet(work.get(0).getId());
        settled(() -> alarms.getScheduledAlarms().size() == 5);
    }

    @Test
    public void aPushWithTitleAndBodyPostsANotificationThatOpensTheAppAndADataOnlyOneNone() {
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // The manifest must route the messaging event action to this service.
        assertEquals(FirebaseMessageService.class.getName(), app.getPackageManager().resolveService(push, 0).serviceInfo.name);
        // Only from and a data key, with no notification extras, so nothing may be posted.
        Robolectric.buildService(FirebaseMessageService.class, new Intent(push).putExtra("from", "server").putExtra("key", "value")).create().startCommand(0, 1);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        // The gcm.notification title and body extras make this a notification message.
        push.putExtra("gcm.notification.title", "Jumu'ah").putExtra("gcm.notification.body", "Read Surah Al-Kahf");
        Robolectric.buildService(FirebaseMessageService.class, push).create().startCommand(0, 2);
        // The notification is posted under id 0.
        Notification posted = shadowOf(manager).getNotification(0);
        assertEquals("Jumu'ah", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Read Surah Al-Kahf", posted.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(SplashActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** Each alarm exact, at its code and action, at today's time while it is ahead, else at tomorrow's. */
    private void assertAlarmsAt(PrayerTimes today, PrayerTimes tomorrow) {
        List<ScheduledAlarm> set = alarms.getScheduledAlarms();
        assertEquals(5, set.size());
        // Both now and the trigger time are compared to the minute, so seconds do not matter.
        LocalTime now = LocalTime.now().truncatedTo(ChronoUnit.MINUTES);
        for (int i = 0; i < 5; i++) {
            ScheduledAlarm alarm = find(set, CODES[i]);
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
            assertEquals(ShadowAlarmManager.WINDOW_EXACT, alarm.getWindowLengthMs());
            assertEquals("com.elrorex.tasbih.NOTIFICATION_" + ACTIONS[i], shadowOf(alarm.operation).getSavedIntent().getAction());
            // A null today puts every alarm at tomorrow's time.
            boolean ahead = today != null && now.isBefore(localTime(today.times[ROWS[i]]));
            Instant at = Instant.parse((ahead ? today : tomorrow).times[ROWS[i]]);
            // ACTIONS[i] names the failing prayer in the assertion message.
            assertEquals(ACTIONS[i], at, Instant.ofEpochMilli(alarm.getTriggerAtMs()).truncatedTo(ChronoUnit.MINUTES));
        }
    }

    private static ScheduledAlarm find(List<ScheduledAlarm> set, int code) {
        for (ScheduledAlarm alarm : set) if (shadowOf(alarm.operation).getRequestCode() == code) return alarm;
        // No alarm with that request code fails the test, naming the code.
        throw new AssertionError("no alarm " + code);
    }

    private static LocalTime localTime(String time) {
        // The instant as a clock time in the device's current default zone.
        return Instant.parse(time).atZone(ZoneId.systemDefault()).toLocalTime();
    }

    private static PrayerTimes tomorrowAt(double latitude, double longitude, String country) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, 1);
        // Calendar months start at 0, while DateInfo takes day, month from 1, and year.
        return PrayerTimesUtils.getPrayerTimesForDate(new DateInfo(day.get(Calendar.DAY_OF_MONTH), day.get(Calendar.MONTH) + 1,
                day.get(Calendar.YEAR)), latitude, longitude, country);
    }

    /**
     * All bells on at a place on the equator where the sun's time is the device's, whose zone is
     * set so that its clock shows [hour] now; waits for the five alarms.
     */
    private void allBellsOnAt(int hour) {
        // Offset in minutes that makes the clock show hour:00 now: hour*60 minus the UTC minute of
        // the day, plus 36 hours to keep it positive, modulo a day, minus 12 hours, so it falls in
        // -720 to 719. At 10:30 UTC with hour 2: 120 - 630 + 2160 = 1650, modulo 1440 is 210,
        // minus 720 is -510.
        int minutes = (hour * 60 - ZonedDateTime.now(java.time.ZoneOffset.UTC).toLocalTime().toSecondOfDay() / 60 + 36 * 60) % (24 * 60) - 12 * 60;
        // An offset of -510 becomes GMT-08:30.
        String zone = String.format(Locale.US, "GMT%s%02d:%02d", minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60);
        TimeZone.setDefault(TimeZone.getTimeZone(zone));
        // The sun crosses a degree of longitude every four minutes, so -510 minutes puts the place
        // at -127.5 degrees, where solar time matches the clock.
        placeLongitude = minutes / 4.0;
        savePlace(0, placeLongitude, "Nowhere");
        saveStates(allOn());
        PrayerAlarmUtils.refreshNotifications(app);
        // Six states are on, but five alarms are expected.
        settled(() -> alarms.getScheduledAlarms().size() == 5);
    }

    private static List<AlarmItem> allOn() {
        List<AlarmItem> states = new ArrayList<>();
        // Six states, one per time row, all enabled.
        for (int i = 0; i < 6; i++) {
            states.add(new AlarmItem());
            states.get(i).isEnabled = true;
        }
        return states;
    }

    private void saveStates(List<AlarmItem> states) {
        // Saved as Gson JSON under AlarmNotification in the app's preferences.
        BannerAdUtils.getPrefs(app).edit().putString("AlarmNotification", new Gson().toJson(states)).commit();
    }

    private void savePlace(double latitude, double longitude, String country) {
        // SharedPreferences has no double, so each coordinate is stored as its raw bits in a long.
        BannerAdUtils.getPrefs(app).edit().putLong("LOCATION_LAT", Double.doubleToRawLongBits(latitude))
                .putLong("LOCATION_LONG", Double.doubleToRawLongBits(longitude)).putString("COUNTRY_NAME", country).commit();
    }

    /** The alarms are set on a thread of their own (MultiTaskRunnable's): waits for it to end too. */
    private static void settled(java.util.function.BooleanSupplier done) {
        // Both must hold at once: the expected alarms, and no thread still running
        // MultiTaskRunnable, so no late write can follow the check.
        PrayerScreensTest.waitFor(() -> done.getAsBoolean() && settingAlarms() == 0);
    }

    private static long settingAlarms() {
        // Counts live threads with a MultiTaskRunnable frame on their stack.
        return Thread.getAllStackTraces().values().stream().filter(stack -> Arrays.stream(stack)
                .anyMatch(frame -> frame.getClassName().equals("ads.appopen.MultiTaskRunnable"))).count();
    }
}
