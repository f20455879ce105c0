/*
 * Drives MainActivity's home screen, prayer list and Ramadan table under Robolectric, feeding them
 * prayer times and locations through shadows of the location manager, geocoder, connectivity and
 * alarm manager. Each test starts from a freshly set-up activity. allowLocationAt plays the user
 * granting location so the activity's own lookup runs, while other tests set times and a location
 * on the activity directly. Work posted to the main looper runs only when idle or waitFor advance
 * the paused clock, so each click is followed by one of them before its result is read. One test
 * changes the default time zone, and restoreZone puts it back after every test.
 */
package app.salah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrorex.tasbeehhcounter.ui.activities.MainActivity;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.lansalor.ui.SalahTimeAdapter;
import app.prayer.PrayerItem;
import app.prayer.PrayerTimes;
import app.prayer.PrayerTimesUtils;
import app.state.DateInfo;
import ads.banner.BannerAdUtils;

/** Home, the prayer list, the Ramadan table and the location behind them. */
@RunWith(RobolectricTestRunner.class)
public class PrayerScreensTest {
    /**
     * Fine and coarse location together, granted as a pair and passed to
     * onRequestPermissionsResult alongside two grant results.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Read when JUnit builds the test instance, before any test changes the default zone, so
     * restoreZone can put the device's zone back.
     */
    private final TimeZone deviceZone = TimeZone.getDefault();
    private MainActivity activity;

    @Before
    public void start() {
        // setup takes the activity through create, start and resume; the idle after it lets
        // whatever it posted to the main looper run before a test begins.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @After
    public void restoreZone() {
        // Without this the zone set by homeShowsTheNextPrayerWithItsCountdown would carry into
        // later tests in the same JVM.
        TimeZone.setDefault(deviceZone);
    }

    @Test
    public void homeShowsTheNextPrayerWithItsCountdown() {
        // A device zone where it is about noon now, so that every time below falls on today.
        String zone = String.format(Locale.US, "GMT%+03d:00", 12 - ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour());
        // Worked case: at 09:xx UTC the offset is 12 − 9 = 3, giving "GMT+03:00" and about 12:xx
        // local time; at 23:xx UTC it is −11, giving "GMT-11:00". %+03d always writes a sign and
        // two digits. The hour offsets used below run from −10 to +4, so they stay on the same
        // local day.
        TimeZone.setDefault(TimeZone.getTimeZone(zone));
        // The activity keeps its own zone value besides the JVM default, and both are set so they
        // agree.
        activity.setTimeZone(zone);
        // With these two calls the device reports no usable network for the rest of this test.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        // Times are Fajr to Isha in list order. Here the first time still ahead is index 3, one
        // hour away, so Asr is expected, with a countdown of 01:00 or, once seconds have passed,
        // 00:59.
        assertNextPrayer(new int[]{-6, -5, -1, 1, 3, 4}, "Asr", "00:5", "01:00");
        // Only the last time, index 5, is still ahead, so Isha is next.
        assertNextPrayer(new int[]{-9, -8, -5, -3, -1, 1}, "Isha", "00:5", "01:00");
        // After Isha: tomorrow's Fajr, 14 hours ahead.
        assertNextPrayer(new int[]{-10, -9, -5, -3, -2, -1}, "Fajr", "13:5", "14:00");
        // The header texts are read after three redraws, so they must survive showPrayerTimes
        // being called again.
        assertEquals("Assalamu Alaikum", home().binding.txtTitle.getText().toString());
        assertEquals("Momin", home().binding.txtName.getText().toString());
    }

    /**
     * Builds six ISO-8601 instants at the given hour offsets from now, hands them to the activity,
     * redraws the home screen and checks the next prayer's name and the prefix of its countdown.
     * Two prefixes are accepted to cover the seconds that pass between building the times and
     * drawing them, e.g. "00:5" for 00:59 and "01:00" when no whole second has gone.
     */
    private void assertNextPrayer(int[] hoursFromNow, String prayer, String... countdown) {
        Instant now = Instant.now();
        String[] times = new String[6];
        for (int i = 0; i < 6; i++) times[i] = now.plus(hoursFromNow[i], ChronoUnit.HOURS).toString();
        activity.setPrayerTimes(new PrayerTimes(times));
        home().showPrayerTimes();
        idle();
        String shown = home().binding.txtSalahName.getText().toString();
        // The name is followed by a space and further text, so only the prefix is compared; the
        // actual label is the failure message.
        assertTrue(shown, shown.startsWith(prayer + " "));
        String left = home().binding.txtRemainingTime.getText().toString();
        assertTrue(left, left.startsWith(countdown[0]) || left.startsWith(countdown[1]));
    }

    @Test
    public void aFixAndTheGeocoderGiveThePlaceItsTimesAndHomeShowsThem() {
        // Plays a network position at these coordinates, a geocoder answer naming both city and
        // country, and the user allowing location.
        allowLocationAt(24.8607, 67.0011, "Karachi", "Pakistan");
        // The geocoder's answer comes back from an IO thread, so the times appear only after some
        // real time has passed.
        waitFor(() -> activity.getPrayerTimes() != null);
        SharedPreferences prefs = BannerAdUtils.getPrefs(activity);
        // A delta of 0 means the stored coordinate must read back exactly as the position gave it.
        assertEquals(24.8607, BannerAdUtils.getDouble(activity, "LOCATION_LAT"), 0);
        assertEquals(67.0011, BannerAdUtils.getDouble(activity, "LOCATION_LONG"), 0);
        assertEquals("Karachi", prefs.getString("CITY_NAME", null));
        assertEquals("Pakistan", prefs.getString("COUNTRY_NAME", null));
        // The zone is derived from the place, not taken from the device default.
        assertEquals("Asia/Karachi", activity.getTimeZone());
        // The activity's times must equal, element by element, a direct computation for the same
        // coordinates and country.
        assertEquals(Arrays.asList(PrayerTimesUtils.getPrayerTimes(24.8607, 67.0011, "Pakistan").times), Arrays.asList(activity.getPrayerTimes().times));
        // City and country are joined by a comma with no space.
        assertEquals("Karachi,Pakistan", home().binding.tvCityName.getText().toString());
    }

    @Test
    public void anAddressWithoutCountryStoresTheCityOnlyAndTheListShowsPlaceholders() {
        // This time the geocoder's address has a locality but no country name.
        allowLocationAt(24.8607, 67.0011, "Karachi", null);
        // A null country leaves nothing after the comma, giving "Karachi,". This label is the only
        // sign that the lookup finished, so the test waits on it.
        waitFor(() -> "Karachi,".contentEquals(home().binding.tvCityName.getText()));
        // Without a country, no times are computed and COUNTRY_NAME is never written.
        assertNull(activity.getPrayerTimes());
        assertFalse(BannerAdUtils.getPrefs(activity).contains("COUNTRY_NAME"));
        activity.findViewById(R.id.llSalah).performClick();
        idle();
        ListView list = activity.findViewById(R.id.listSalah);
        waitFor(() -> list.getAdapter() != null); // the list looks the location up again
        // Even without times the list has one row per prayer, six in all, and each row shows
        // "--/--" where its time would be.
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("--/--", ((PrayerItem) list.getAdapter().getItem(0)).time);
        // The list screen shows the same city label as home.
        assertEquals("Karachi,", ((TextView) activity.findViewById(R.id.tvCityName)).getText().toString());
    }

    @Test
    public void homeTilesOpenTheirScreensAndBackReturnsHome() {
        // Each tile replaces the fragment in the container, and back must restore SalahFragment;
        // this is checked for both the prayer list and the Ramadan table.
        assertTileOpens(R.id.llSalah, SalahFragment2.class);
        activity.findViewById(R.id.imgBack).performClick();
        idle();
        assertTrue(shown() instanceof SalahFragment);
        assertTileOpens(R.id.llRamadan, RamadanCalendarFragment.class);
        activity.findViewById(R.id.imgBack).performClick();
        idle();
        assertTrue(shown() instanceof SalahFragment);
    }

    /**
     * Clicks a home tile, drains the looper so the fragment transaction commits, and checks the
     * fragment now in the container; the failure message names whatever was shown instead.
     */
    private void assertTileOpens(int tile, Class<? extends Fragment> screen) {
        activity.findViewById(tile).performClick();
        idle();
        assertTrue(String.valueOf(shown()), screen.isInstance(shown()));
    }

    @Test
    public void thePrayerListMovesADayForwardAndBackAndKeepsEachBell() {
        // Location and times are set straight on the activity, and COUNTRY_NAME is stored with
        // commit, so the list has all it needs without the geocoder or any waiting.
        Location karachi = location(24.8607, 67.0011);
        activity.setCurrentLocation(karachi);
        activity.setPrayerTimes(PrayerTimesUtils.getPrayerTimes(24.8607, 67.0011, "Pakistan"));
        BannerAdUtils.getPrefs(activity).edit().putString("COUNTRY_NAME", "Pakistan").commit();
        activity.findViewById(R.id.llSalah).performClick();
        idle();
        ListView list = activity.findViewById(R.id.listSalah);
        // Row 0 holds today's Fajr.
        assertEquals(activity.getPrayerTimes().fajr(), ((PrayerItem) list.getAdapter().getItem(0)).time);

        // The list is read straight after each arrow click with no idle, so the day switch takes
        // effect within the click. Every row must then equal a fresh computation for tomorrow.
        // Calendar months start at 0 and DateInfo months at 1, hence the + 1.
        activity.findViewById(R.id.imgForwandNamazTime).performClick();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        PrayerTimes next = PrayerTimesUtils.getPrayerTimesForDate(new DateInfo(tomorrow.get(Calendar.DAY_OF_MONTH),
                tomorrow.get(Calendar.MONTH) + 1, tomorrow.get(Calendar.YEAR)), 24.8607, 67.0011, "Pakistan");
        for (int i = 0; i < 6; i++) assertEquals(next.times[i], ((PrayerItem) list.getAdapter().getItem(i)).time);
        // The date label uses the default locale with the day, full month name and year.
        assertEquals(new SimpleDateFormat("d MMMM, yyyy", Locale.getDefault()).format(tomorrow.getTime()),
                ((TextView) activity.findViewById(R.id.tvGregorianDate)).getText().toString());

        // Back returns to today, so row 5, Isha, matches the activity's times again.
        activity.findViewById(R.id.imgPreviousPrayerTime).performClick();
        assertEquals(activity.getPrayerTimes().isha(), ((PrayerItem) list.getAdapter().getItem(5)).time);

        // A ListView creates its row views only during layout, so it is measured and laid out
        // before child 3 can be found.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        // Tapping row 3's bell enables that prayer's alarm in the stored list and leaves row 0
        // off.
        list.getChildAt(3).findViewById(R.id.imgNotification).performClick();
        assertTrue(BannerAdUtils.getAlarmNotificationList(activity).get(3).isEnabled);
        assertFalse(BannerAdUtils.getAlarmNotificationList(activity).get(0).isEnabled);
        // A new adapter given an empty list still reports row 3 enabled, so the state is read back
        // from storage rather than held by the first adapter.
        SalahTimeAdapter again = new SalahTimeAdapter(activity, "UTC", new java.util.ArrayList<>());
        assertTrue(again.notificationStates.get(3).isEnabled);
    }

    @Test
    public void withoutALocationTheListStaysEmptyAndTheDayStays() {
        activity.findViewById(R.id.llSalah).performClick();
        idle();
        // With no location and no times, the list never gets an adapter.
        assertNull(((ListView) activity.findViewById(R.id.listSalah)).getAdapter());
        String today = ((TextView) activity.findViewById(R.id.tvGregorianDate)).getText().toString();
        // Forward does nothing without a location, so the date label keeps today's text.
        activity.findViewById(R.id.imgForwandNamazTime).performClick();
        assertTrue(today.contentEquals(((TextView) activity.findViewById(R.id.tvGregorianDate)).getText()));
    }

    @Test
    public void withoutExactAlarmAccessEachPrayerScreenAsksForItOnce() {
        // Exact alarms are denied. Location and notification permissions are granted up front so
        // that no other prompt starts an activity.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // A new activity is built so that it starts under these settings rather than reusing the
        // one from start().
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        controller.pause().resume(); // back from the settings screen without granting it
        // The home screen asks once, and resuming without access must not ask again.
        assertEquals(1, exactAlarmRequests());
        activity.findViewById(R.id.llSalah).performClick();
        idle();
        controller.pause().resume();
        // exactAlarmRequests consumes what it counts, so this second 1 is the list screen's own
        // request, with none added by the resume after it.
        assertEquals(1, exactAlarmRequests());
    }

    /**
     * Drains every intent the activity has started since the last call and counts those asking for
     * exact-alarm access. Because the queue is emptied, two calls never count the same start.
     */
    private int exactAlarmRequests() {
        int requests = 0;
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM.equals(started.getAction())) requests++;
        }
        return requests;
    }

    @Test
    public void theRamadanTableHas30DaysWithSehriBeforeIftarAtTheFix() {
        activity.findViewById(R.id.llRamadan).performClick();
        idle();
        RecyclerView table = activity.findViewById(R.id.recyclerView);
        assertNull(table.getAdapter()); // it asks for the location first
        allowLocationAt(24.8607, 67.0011, "Karachi", "Pakistan");
        // The table fills only once the geocoder's answer has come back; the extra idle lets its
        // remaining delayed steps finish.
        waitFor(() -> table.getAdapter() != null);
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog); // "loading...", gone with the table
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // One row per day, 30 in all.
        assertEquals(30, table.getAdapter().getItemCount());
        List<?> rows = ((app.ui.levels.LevelAdapter) table.getAdapter()).items;
        // Row 0's sehri equals Fajr on 1 Ramadan, computed with no country.
        PrayerTimes first = PrayerTimesUtils.getPrayerTimesForDate(firstOfRamadan(0), 24.8607, 67.0011, null);
        assertEquals(first.fajr(), ((calendar.CalendarRow) rows.get(0)).sahriTime);
        // Times are ISO-8601 instants, so Instant.parse orders them; the row's date label is the
        // failure message.
        for (Object row : rows) {
            calendar.CalendarRow day = (calendar.CalendarRow) row;
            assertTrue(day.date, Instant.parse(day.sahriTime).isBefore(Instant.parse(day.aftariTime)));
        }
        // The last row's label is a two-digit day, a dash and the default locale's short month
        // name. Day 7 of month 3, for example, gives "07-" plus getShortMonths()[2], which is
        // "Mar" in English. The array starts at January = 0, hence month − 1.
        DateInfo last = firstOfRamadan(29);
        assertEquals(String.format(Locale.US, "%02d-", last.day) + new java.text.DateFormatSymbols().getShortMonths()[last.month - 1], ((calendar.CalendarRow) rows.get(29)).date);
    }

    @Test
    public void withGpsOffTheRamadanTableAsksThenFallsBackToTheDefaultPlace() {
        // GPS is off even though permission is granted, so the Ramadan screen shows a prompt
        // instead of looking the place up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        activity.findViewById(R.id.llRamadan).performClick();
        idle();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(prompt);
        // Declining the prompt makes the screen fall back to a fixed place, shown with the label
        // below.
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("Macca, Saudi Arabia", ((TextView) activity.findViewById(R.id.txtCityName)).getText().toString());
        RecyclerView table = activity.findViewById(R.id.recyclerView);
        assertEquals(30, table.getAdapter().getItemCount());
        calendar.CalendarRow first = (calendar.CalendarRow) ((app.ui.levels.LevelAdapter) table.getAdapter()).items.get(0);
        // The fallback's times come from latitude 21.4225, longitude 39.8262 with "Saudi Arabia"
        // as the country; row 0's sehri is that place's Fajr on 1 Ramadan.
        assertEquals(PrayerTimesUtils.getPrayerTimesForDate(firstOfRamadan(0), 21.4225, 39.8262, "Saudi Arabia").fajr(), first.sahriTime);
    }

    /** The user allows location when the app asks; the device has a fix there, and its geocoder answers. */
    private void allowLocationAt(double latitude, double longitude, String city, String country) {
        // Every shadow is primed before the permission callback, because that callback starts the
        // lookup that reads them.
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // The position is given as the network provider's last known location.
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location(latitude, longitude));
        Address address = new Address(Locale.US);
        address.setLocality(city);
        address.setCountryName(country);
        // The geocoder returns this one address for any query.
        shadowOf(activity.getGeocoder()).setFromLocation(Arrays.asList(address));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        // Two results of 0, PackageManager.PERMISSION_GRANTED, report both permissions allowed.
        activity.onRequestPermissionsResult(100, LOCATION, new int[]{0, 0});
    }

    /** The day the given number of days after 1 Ramadan of the current Hijri year, where the Ramadan table starts. */
    private static DateInfo firstOfRamadan(int plusDays) {
        // Moves the current Hijri date to month 9, day 1 and converts it to the ISO calendar
        // before adding days, so counts cross Gregorian month ends normally; plusDays(29) gives
        // the table's 30th row. Since it stays in the current Hijri year, the date may already be
        // past.
        LocalDate day = LocalDate.from(HijrahDate.now().with(ChronoField.MONTH_OF_YEAR, 9).with(ChronoField.DAY_OF_MONTH, 1)).plusDays(plusDays);
        // DateInfo takes the day, a month from 1 to 12, and the year.
        return new DateInfo(day.getDayOfMonth(), day.getMonthValue(), day.getYear());
    }

    private static Location location(double latitude, double longitude) {
        // Only latitude and longitude are set; the provider matches the one allowLocationAt
        // enables.
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    /**
     * Throws ClassCastException if another fragment is in the container, so it is used only while
     * home is shown.
     */
    private SalahFragment home() {
        return (SalahFragment) shown();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.containerFram);
    }

    /** The geocoder runs on an IO thread; its answer comes back through the main looper. */
    static void waitFor(java.util.function.BooleanSupplier done) {
        // Runs up to 200 rounds. Each round advances the main looper 500 ms of virtual time and
        // then sleeps 10 ms of real time so the IO thread can answer, about two seconds of real
        // waiting at most. The final check fails the test if the condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /** Runs the main looper half a second on (the Ramadan table loads after short delays). */
    static void idle() {
        // idleFor moves the looper's clock forward and runs every task due by then, delayed ones
        // included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
