package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.testing.WorkManagerTestInitHelper;
import com.elrorex.tasbeehhcounter.common.dataase.AppDatabase;
import androidx.viewpager2.widget.ViewPager2;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Arrays;
import java.util.Locale;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLocationManager;

import zikr.DailyZikrCount;

/**
 * The host's part of a start, for a person to walk the app (not a test: surefire runs it only when
 * named). It starts the launcher as Android would, or the activity that -Dstart.activity names
 * (with the boolean extras -Dstart.extras lists set to true),
 * follows every activity started while the main looper's clock runs through the delays, and for
 * each screen prints its class and visible texts and saves a PNG under target/screens. -Dtaps lists,
 * comma-separated, view-id names or texts to tap in turn; each tap is followed the same way. A
 * dialog the screen shows is printed, saved and tapped in its place; an entry viewId=text types the
 * text into that field, the entry back presses Back and swipe turns a pager's page. A screen that
 * another starts is paused and stopped as Android does, and resumed when the one above it finishes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = StartDriver.HostGeocoder.class)
public class StartDriver {
    private static final File DIR = new File("target/screens");
    private static final String[] PLACE = System.getProperty("location", "").split(",");
    private Activity current;
    private final Deque<ActivityController<? extends Activity>> started = new ArrayDeque<>();
    private int shot;

    @Test
    public void walk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The host plays each of the app's sounds as a short clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        WorkManagerTestInitHelper.initializeTestWorkManager(app); // the libraries' start-up provider, which the app's manifest lacks
        if (PLACE.length == 4) placeDevice(app);
        for (String day : System.getProperty("daily", "").split(",")) { // date:count:seconds, as the counter writes a day
            String[] row = day.split(":");
            if (row.length == 3) AppDatabase.getInstance(app).weeklyDao().insertDailyCount(new DailyZikrCount(Integer.parseInt(row[1]), Long.parseLong(row[2]), row[0]));
        }
        String name = System.getProperty("start.activity", "");
        Intent intent = name.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        for (String extra : System.getProperty("start.extras", "").split(",")) if (!extra.isEmpty()) intent.putExtra(extra.trim(), true);
        open(intent);
        follow();
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty()) continue;
            String[] typed = tap.trim().split("=", 2);
            System.out.println("tap " + tap);
            if (typed[0].equals("back")) {
                if (dialog() != null) dialog().onBackPressed();
                else current.onBackPressed();
            } else if (typed[0].equals("swipe")) {
                if (!swipe(root())) throw new AssertionError("no pages to swipe on " + current.getClass().getSimpleName());
            } else {
                String[] nth = typed[0].split("#", 2);
                View view = nth.length == 2 ? findAll(root(), nth[0], new ArrayList<>()).get(Integer.parseInt(nth[1]) - 1) : find(root(), typed[0]);
                if (view == null) throw new AssertionError("nothing to tap named " + tap + " on " + current.getClass().getSimpleName());
                if (typed.length == 2) ((TextView) view).setText(typed[1]);
                else clickable(view).performClick(); // as a touch does, it reaches the nearest parent that listens
            }
            follow();
        }
        alarmsAndNotifications(app);
    }

    /**
     * Fires the next alarm (-Dfire.alarm=true) or delivers a push (-Dpush=title,body) as the host
     * would, then prints the alarms the alarm manager holds and the notifications posted.
     */
    private void alarmsAndNotifications(Application app) throws Exception {
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        Thread.sleep(500); // the alarms are set on a thread of their own
        if (Boolean.getBoolean("fire.alarm") && alarms.peekNextScheduledAlarm() != null) {
            System.out.println("fire " + shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent().getAction());
            alarms.fireAlarm(alarms.peekNextScheduledAlarm());
            follow();
            Thread.sleep(500);
        }
        String[] push = System.getProperty("push", "").split(",", 2);
        if (push.length == 2) {
            Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName())
                    .putExtra("gcm.notification.title", push[0]).putExtra("gcm.notification.body", push[1]);
            String service = app.getPackageManager().resolveService(message, 0).serviceInfo.name;
            System.out.println("push to " + service);
            Robolectric.buildService(Class.forName(service).asSubclass(Service.class), message).create().startCommand(0, 1);
        }
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms().stream().sorted().toArray(ShadowAlarmManager.ScheduledAlarm[]::new)) {
            System.out.println("alarm " + new java.util.Date(alarm.getTriggerAtMs()) + " " + shadowOf(alarm.operation).getSavedIntent().getAction()
                    + (alarm.getWindowLengthMs() == ShadowAlarmManager.WINDOW_EXACT ? " (exact)" : ""));
        }
        for (Notification posted : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            System.out.println("notification " + posted.extras.getString(Notification.EXTRA_TITLE) + ": " + posted.extras.getString(Notification.EXTRA_TEXT));
        }
    }

    /** The last dialog the current screen shows, if any. */
    private Dialog dialog() {
        Dialog top = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            if (dialog.isShowing() && owner == current) top = dialog;
        }
        return top;
    }

    private View root() {
        return (dialog() != null ? dialog().getWindow() : current.getWindow()).getDecorView();
    }

    private void open(Intent intent) throws Exception {
        started.push(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
        current = started.peek().get();
    }

    /** Runs the clock (ten seconds at most per screen) and opens each activity the current one starts. */
    private void follow() throws Exception {
        while (true) {
            Intent next = null;
            for (int ms = 0; ms < 10_000 && next == null; ms += 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                draw(); // a frame: scrolls and animations move on only when the window draws
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            show();
            if (next == null && current.isFinishing() && started.size() > 1) {
                started.pop().pause().stop().destroy();
                current = started.peek().restart().resume().get();
                continue;
            }
            if (next == null) return;
            if (next.getComponent() == null) {
                if (PLACE.length == 4 && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) allow();
                else if (PLACE.length == 4 && Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM.equals(next.getAction())) {
                    ShadowAlarmManager.setCanScheduleExactAlarms(true);
                    System.out.println("   allowed exact alarms");
                }
                else System.out.println("   started outside the app: " + next);
                continue;
            }
            if (current.isFinishing()) started.pop().pause().stop().destroy();
            else started.peek().pause().stop();
            open(next);
        }
    }

    /** -Dlocation=lat,long,City,Country: the device's fix there (its geocoder answers with the place, HostGeocoder). */
    private static void placeDevice(Application app) {
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(Double.parseDouble(PLACE[0]));
        fix.setLongitude(Double.parseDouble(PLACE[1]));
        ShadowLocationManager manager = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        manager.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
    }

    /** With -Dlocation the user allows what the app asks for, as on the system's permission dialog. */
    private void allow() {
        ShadowActivity.PermissionsRequest ask = shadowOf(current).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
        System.out.println("   allowed " + Arrays.toString(ask.requestedPermissions));
        current.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[ask.requestedPermissions.length]);
    }

    /** The host's geocoder: with -Dlocation it finds that city and country for any point, without it nothing. */
    @Implements(Geocoder.class)
    public static class HostGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            if (PLACE.length != 4) return new ArrayList<>();
            Address address = new Address(Locale.getDefault());
            address.setLocality(PLACE[2]);
            address.setCountryName(PLACE[3]);
            return new ArrayList<>(List.of(address));
        }
    }

    private void show() throws Exception {
        View root = root();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        String name = current.getClass().getSimpleName() + (dialog() != null ? "-dialog" : "");
        System.out.println("== " + current.getClass().getName() + (dialog() != null ? " dialog" : "") + (current.isFinishing() ? " (finishing)" : "") + ": " + texts);
        Bitmap bitmap = draw();
        DIR.mkdirs();
        File file = new File(DIR, (shot++) + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file);
    }

    private Bitmap draw() {
        View root = root();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static boolean onScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    private static void collect(View view, List<String> texts) {
        if (!onScreen(view)) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The on-screen view with this id name or text; a text inside a row taps the row. */
    private View find(View view, String tap) {
        if (!onScreen(view)) return null;
        int id = view.getId();
        // ids made at run time (View.generateViewId) have no package byte and no resource name
        if (id != View.NO_ID && (id >>> 24) != 0 && view.getResources().getResourceEntryName(id).equals(tap)) return view;
        if (view instanceof TextView && tap.contentEquals(((TextView) view).getText())) return clickable(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), tap);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A swipe to the next page of the on-screen ViewPager2. */
    private static boolean swipe(View view) {
        if (!onScreen(view)) return false;
        if (view instanceof ViewPager2) {
            ((ViewPager2) view).setCurrentItem(((ViewPager2) view).getCurrentItem() + 1);
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (swipe(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    /** Every on-screen view with this id name or text, in order: name#n taps the n-th (a list's rows share their ids). */
    private List<View> findAll(View view, String tap, List<View> found) {
        View one = find(view, tap);
        if (one == null) return found;
        if (one == view || !(view instanceof ViewGroup)) found.add(one);
        else for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) findAll(((ViewGroup) view).getChildAt(i), tap, found);
        return found;
    }

    private static View clickable(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners() || v.isClickable()) return v; // a tab is clickable and handles its own click
        }
        return view;
    }
}
