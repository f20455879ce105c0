/*
 * Builds a 30-day Ramadan table of sahri (fajr) and aftari (maghrib) times for the device's
 * location. onResume checks location permissions and calls refreshCalendar, which shows a progress
 * dialog and posts DelayedTask 0. That task clears days and calls loadLocation, which prompts to
 * enable GPS, geocodes the current position on a worker thread, or falls back to
 * loadSavedLocation. Both location paths set latitude, longitude, country and timezone, then call
 * buildCalendar, which fills days, attaches the adapter and posts DelayedTask 1 to dismiss the
 * dialog. The dialog, coordinates and row list are fields shared along this chain, so the steps
 * must run in that order.
 */
package app.salah;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import app.ui.binding.GraphTabsBinding;
import app.ui.levels.LevelAdapter;
import app.state.DateInfo;
import app.lansalor.support.DismissCallback;
import app.lansalor.support.DismissListener;
import app.lansalor.support.LocationListener2;
import app.lansalor.support.LocationTracker;
import app.lansalor.support.PermissionListener;
import app.firstopen.language.OnboardingClickListener;
import app.util.PrayerAlarmUtils;
import app.prayer.PrayerTimesUtils;
import app.prayer.PrayerTimes;
import calendar.CalendarRow;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import views.ViewFinder;

public final class RamadanCalendarFragment
        extends Fragment
        implements LocationListener2, DismissCallback {
    public static final int NO_OPTION = 0;
    public GraphTabsBinding binding;
    /**
     * Host activity captured in onAttach. It is null when the context is not an Activity, and then
     * loadLocation does nothing and buildCalendar attaches no adapter.
     */
    public Activity activity;
    /**
     * Created by refreshCalendar and dismissed by DelayedTask 1 after buildCalendar. Any earlier
     * dialog is dismissed before it is replaced.
     */
    public ProgressDialog loadingDialog;
    /**
     * dayName and dateLabel are scratch values that buildCalendar's loop rewrites for each row.
     */
    public String dayName;
    public String dateLabel;
    /**
     * Set when the user chooses to open location settings. While it is true, refreshCalendar waits
     * 1000 ms rather than 100 ms before loading.
     */
    public boolean settingsOpened;
    /**
     * Rows for the adapter. DelayedTask 0 replaces it with an empty list before each load, since
     * buildCalendar only appends to it and would throw on null.
     */
    public ArrayList<CalendarRow> days;
    /**
     * UTC offset text handed to the adapter. It stays "0.0" until a location path replaces it with
     * PrayerTimesUtils.getCurrentTimezoneOffset(country).
     */
    public String timezone = "0.0";
    /**
     * Country name used for the header label, the timezone lookup and the prayer-time calculation.
     * It comes either from the geocoder or from preferences.
     */
    public String country;
    public double longitude;
    public double latitude;

    /**
     * Handles three cases. With GPS off it shows a Yes/No prompt and builds nothing until a button
     * is pressed; with a usable provider it geocodes and then builds; otherwise it uses the saved
     * location.
     */
    public final void loadLocation() {
        if (this.activity != null) {
            Context context = this.activity;
            // This is the same preferences file that loadSavedLocation reads, so values saved here
            // become its next fallback.
            SharedPreferences sharedPreferences = context.getSharedPreferences("lansalor_prefs", 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
            Activity activity = this.activity;
            LocationTracker locationTrack =
                    new LocationTracker(activity);
            if (!locationTrack.gpsEnabled) {
                Activity activity2 = this.activity;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity2);
                builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new LocationDialogListener(this, 0))
                        .setNegativeButton("No", new LocationDialogListener(this, 1));
                AlertDialog alert = builder.create();
                Intrinsics.checkNotNullExpressionValue(alert, "create(...)");
                alert.show();
            } else if (locationTrack.providerAvailable) {
                Location location = locationTrack.lastLocation;
                if (location != null) {
                    // A null last fix leaves the tracker's own latitude and longitude in place,
                    // and those are copied to the fields as they are.
                    locationTrack.latitude = location.getLatitude();
                }
                this.latitude = locationTrack.latitude;
                Location location2 = locationTrack.lastLocation;
                if (location2 != null) {
                    locationTrack.longitude = location2.getLongitude();
                }
                this.longitude = locationTrack.longitude;
                Handler mainHandler = new Handler(Looper.getMainLooper());
                // The geocoder lookup may block on the network, so it runs off the main thread.
                new Thread(() -> {
                    try {
                        Activity activity3 = this.activity;
                        Intrinsics.checkNotNull(activity3);
                        Locale locale = Locale.getDefault();
                        List<Address> addresses =
                                new Geocoder(activity3, locale)
                                        .getFromLocation(this.latitude, this.longitude, 1);
                        Intrinsics.checkNotNull(addresses);
                        // Only one result is requested. When nothing matches, the list is empty
                        // and neither the label nor the preferences change.
                        if (addresses.size() > 0) {
                            if (
                                    addresses.get(0).getCountryName() != null) {
                                // When the geocoder gives no country name, country keeps whatever
                                // value it held before.
                                this.country = addresses.get(0).getCountryName();
                            }
                            if (
                                    addresses.get(0).getLocality() != null) {
                                // View and preference writes are posted to the main thread,
                                // because views may only be touched there. This post is queued
                                // before the build post below, so the label updates first.
                                mainHandler.post(() -> {
                                    GraphTabsBinding ritlayoutTabsBinding = this.binding;
                                    Intrinsics.checkNotNull(ritlayoutTabsBinding);
                                    TextView textView = (TextView) ritlayoutTabsBinding.tabs;
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(addresses.get(0).getLocality());
                                    sb.append(", ");
                                    sb.append(this.country);
                                    textView.setText(sb.toString());
                                    sharedPreferences
                                            .edit()
                                            .putString("city", addresses.get(0).getLocality())
                                            .apply();
                                    // These values are saved with the coordinates so
                                    // loadSavedLocation can rebuild the same table later. They are
                                    // written only when a locality was found.
                                    sharedPreferences.edit().putString("country", country).apply();
                                    // Stored as raw bits so loadSavedLocation can restore the exact value
                                    sharedPreferences
                                            .edit()
                                            .putLong(
                                                    "latitude",
                                                    Double.doubleToRawLongBits(latitude))
                                            .apply();
                                    sharedPreferences
                                            .edit()
                                            .putLong(
                                                    "longitude",
                                                    Double.doubleToRawLongBits(longitude))
                                            .apply();
                                });
                            }
                        }
                    } catch (IOException e) {
                        // When geocoding fails with an IOException, the country falls back to the
                        // saved one, or "Saudi Arabia" if none is saved. Latitude and longitude
                        // keep the fresh fix.
                        country = sharedPreferences.getString("country", "Saudi Arabia");
                    }
                    // Runs after both a successful lookup and an IOException, so the table is
                    // built whether or not geocoding worked.
                    mainHandler.post(() -> {
                        String strTimeOffset = PrayerTimesUtils.getCurrentTimezoneOffset(country);
                        Intrinsics.checkNotNullExpressionValue(strTimeOffset, "getCurrentTimezoneOffset(...)");
                        timezone = strTimeOffset;
                        buildCalendar();
                    });
                }).start();
            } else {
                // Location is on but no provider is usable, so the last saved location is used.
                loadSavedLocation();
            }
        }
    }

    /**
     * Entry point for a reload. It shows a fresh progress dialog and schedules DelayedTask 0 on
     * the calling thread's looper; the dialog must exist because DelayedTask 1 later dismisses it.
     */
    public final void refreshCalendar() {
        Dialog dialog = loadingDialog;
        if (dialog != null) {
            Intrinsics.checkNotNull(dialog);
            dialog.dismiss();
        }
        FragmentActivity fragmentActivity = getActivity();
        loadingDialog = new ProgressDialog(fragmentActivity);
        ProgressDialog dialog2 = this.loadingDialog;
        dialog2.setMessage("loading...");
        Dialog dialog3 = loadingDialog;
        Intrinsics.checkNotNull(dialog3);
        dialog3.show();
        // Looper.myLooper() is null on a thread without a looper, and the check then throws, so
        // this must run on a looper thread such as the main thread in onResume or the permission
        // callback.
        Looper looper = Looper.myLooper();
        Intrinsics.checkNotNull(looper);
        // The delay is 100 ms normally and 1000 ms once settingsOpened has been set by the
        // location-settings prompt.
        new Handler(looper)
                .postDelayed(
                        new DelayedTask(this, 0),
                        !settingsOpened ? 100L : 1000L);
    }

    /**
     * Restores the coordinates, country and city from preferences, writes the header label, sets
     * the timezone and builds the table. Any exception ends the method silently, before
     * DelayedTask 1 is posted, so the loading dialog is not dismissed by this path.
     */
    public final void loadSavedLocation() {
        try {
            Context context = this.activity;
            Intrinsics.checkNotNull(context);
            SharedPreferences sharedPreferences = context.getSharedPreferences("lansalor_prefs", 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
            // Defaults are encoded with doubleToRawLongBits, so a missing key decodes back to
            // exactly the same default double.
            Double d2 =
                    Double.longBitsToDouble(
                            sharedPreferences.getLong("latitude", Double.doubleToRawLongBits(21.4225)));
            Intrinsics.checkNotNull(d2);
            this.latitude = d2;
            Double d3 =
                    Double.longBitsToDouble(
                            sharedPreferences.getLong("longitude", Double.doubleToRawLongBits(39.8262)));
            Intrinsics.checkNotNull(d3);
            this.longitude = d3;
            // When no country is saved, "Saudi Arabia" is used, and the city label below falls
            // back to "Macca".
            country = sharedPreferences.getString("country", "Saudi Arabia");
            GraphTabsBinding ritlayoutTabsBinding = this.binding;
            Intrinsics.checkNotNull(ritlayoutTabsBinding);
            TextView textView = (TextView) ritlayoutTabsBinding.tabs;
            StringBuilder sb = new StringBuilder();
            String dString = sharedPreferences.getString("city", "Macca");
            sb.append(dString);
            sb.append(", ");
            sb.append(country);
            textView.setText(sb.toString());
            // The offset is derived from the country name alone, not from the coordinates.
            String strTimeOffset = PrayerTimesUtils.getCurrentTimezoneOffset(country);
            Intrinsics.checkNotNullExpressionValue(strTimeOffset, "getCurrentTimezoneOffset(...)");
            timezone = strTimeOffset;
            buildCalendar();
        } catch (Exception unused) {
        }
    }

    /**
     * Appends 30 rows to days, one per day from the start of Ramadan. Each row holds the weekday,
     * a label and that day's fajr and maghrib times for the current coordinates. The list must be
     * non-null and is expected to be empty, as DelayedTask 0 leaves it.
     */
    public final void buildCalendar() {
        // The table starts on 1 Ramadan of the current Hijri year, taken once for all 30 rows.
        String ramadanStart = LocalDate.from(HijrahDate.now().with(ChronoField.MONTH_OF_YEAR, 9)
                .with(ChronoField.DAY_OF_MONTH, 1)).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        // Row i2 is the start date plus i2 days, so i2 = 0 is the first of Ramadan and i2 = 29 is
        // the thirtieth row. add() carries into the next month and year when needed.
        for (int i2 = 0; i2 < 30; i2++) {
            Calendar calendar = Calendar.getInstance();
            DateFormat simpleDateFormat =
                    new SimpleDateFormat(
                            "dd-MM-yyyy",
                            Locale.CANADA);
            Date date = null;
            try {
                // The start string is parsed again on every iteration, so each row begins from a
                // fresh Calendar at the first day before its offset is added.
                date = simpleDateFormat.parse(ramadanStart);
            } catch (ParseException e) {
            }
            calendar.setTime(date);
            calendar.add(Calendar.DAY_OF_YEAR, i2);
            dayName = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
            DecimalFormat decimalFormat = new DecimalFormat("00");
            decimalFormat.format(calendar.get(Calendar.DAY_OF_MONTH));
            StringBuilder sb = new StringBuilder();
            // The day of month is padded to two digits, so 5 becomes "05". A hyphen and the short
            // month name in the default locale follow.
            sb.append(decimalFormat.format(calendar.get(Calendar.DAY_OF_MONTH)));
            sb.append("-");
            sb.append(
                    calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()));
            dateLabel = sb.toString();
            // Calendar.MONTH counts from 0, hence the + 1, so DateInfo receives months 1 to 12.
            DateInfo todayDate = new DateInfo(
                    calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR));
            PrayerTimes prayerTimes =
                    PrayerTimesUtils.getPrayerTimesForDate(
                            todayDate, latitude, longitude, country);
            ArrayList<CalendarRow> arr = days;
            Intrinsics.checkNotNull(arr);
            String str = dateLabel;
            Intrinsics.checkNotNull(str);
            String str2 = dayName;
            Intrinsics.checkNotNull(str2);
            // For each row the sahri time is taken as fajr and the aftari time as maghrib.
            String pvtMRamzanSaherTime = prayerTimes.fajr();
            String dString = prayerTimes.maghrib();
            Intrinsics.checkNotNullParameter(pvtMRamzanSaherTime, "mRamzanSaherTime");
            Intrinsics.checkNotNullParameter(dString, "mRamzanAftariTime");
            CalendarRow ritCalendarModel = new CalendarRow();
            ritCalendarModel.date = str;
            ritCalendarModel.day = str2;
            ritCalendarModel.sahriTime = pvtMRamzanSaherTime;
            ritCalendarModel.aftariTime = dString;
            arr.add(ritCalendarModel);
        }
        // timezone must already be set here. Both location paths assign it right before calling
        // this method.
        String dString = timezone;
        Activity activity = this.activity;
        // With no activity, no adapter is attached, but the dismiss task below is still posted.
        if (activity != null) {
            ArrayList<CalendarRow> arr = days;
            Intrinsics.checkNotNull(arr);
            LevelAdapter adapterVar = new LevelAdapter(activity, dString, arr);
            GraphTabsBinding ritlayoutTabsBinding = this.binding;
            Intrinsics.checkNotNull(ritlayoutTabsBinding);
            ((RecyclerView) ritlayoutTabsBinding.contentFrame)
                    .setLayoutManager(new LinearLayoutManager(activity));
            GraphTabsBinding ritlayoutTabsBinding2 = this.binding;
            Intrinsics.checkNotNull(ritlayoutTabsBinding2);
            ((RecyclerView) ritlayoutTabsBinding2.contentFrame).setAdapter(adapterVar);
        }
        Looper looper = Looper.myLooper();
        Intrinsics.checkNotNull(looper);
        // Dismissal waits 100 ms on this thread's looper. DelayedTask 1 needs loadingDialog to be
        // non-null, which refreshCalendar ensures for the loads it starts.
        new Handler(looper).postDelayed(new DelayedTask(this, 1), 100L);
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The context is stored only when it is an Activity. Otherwise activity is null and the
        // loading chain stops at loadLocation.
        this.activity = context instanceof Activity ? (Activity) context : null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final void onUpdateFinished() {
    }

    /**
     * Cancel on the dialog that asks for the refused permissions again: the dialog closes and the
     * table waits for them.
     */
    @Override
    public final void onDismiss() {
    }

    /**
     * Looks up each required child in turn and records its id in i2 before each check, so the
     * exception at the end names the first view that is missing. On success it wires the click
     * handlers and returns the root.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_ramdan_calender, viewGroup, false);
        int i2 = R.id.imgBack;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.imgBack, inflate);
        if (imageView != null) {
            i2 = R.id.imgMarker;
            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(R.id.imgMarker, inflate);
            if (imageView2 != null) {
                i2 = R.id.layout;
                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.layout);
                if (linearLayout != null) {
                    i2 = R.id.llToolbar;
                    if (((LinearLayout) ViewFinder.findChildViewById(R.id.llToolbar, inflate)) != null) {
                        i2 = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.recyclerView, inflate);
                        if (recyclerView != null) {
                            i2 = R.id.txtCityName;
                            TextView textView = (TextView) ViewFinder.findChildViewById(R.id.txtCityName, inflate);
                            if (textView != null) {
                                i2 = R.id.txtInfo;
                                TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.txtInfo, inflate);
                                if (textView2 != null) {
                                    // The binding is created only after every view has been found.
                                    // Its tabs field is the label that loadLocation and
                                    // loadSavedLocation write "city, country" into.
                                    this.binding = new GraphTabsBinding(
                                            (ConstraintLayout) inflate, imageView, imageView2, linearLayout, recyclerView, textView, textView2);
                                    imageView.setOnClickListener(new OnboardingClickListener(this, 29));
                                    GraphTabsBinding ritlayoutTabsBinding = this.binding;
                                    Intrinsics.checkNotNull(ritlayoutTabsBinding);
                                    ((TextView) ritlayoutTabsBinding.tabs).setOnClickListener(new ActionClickListener(1));
                                    GraphTabsBinding ritlayoutTabsBinding2 = this.binding;
                                    Intrinsics.checkNotNull(ritlayoutTabsBinding2);
                                    ((TextView) ritlayoutTabsBinding2.viewPager).setOnClickListener(new ActionClickListener(2));
                                    GraphTabsBinding ritlayoutTabsBinding3 = this.binding;
                                    Intrinsics.checkNotNull(ritlayoutTabsBinding3);
                                    ((ImageView) ritlayoutTabsBinding3.imageView).setOnClickListener(new ActionClickListener(3));
                                    GraphTabsBinding ritlayoutTabsBinding4 = this.binding;
                                    Intrinsics.checkNotNull(ritlayoutTabsBinding4);
                                    ConstraintLayout root = ritlayoutTabsBinding4.root;
                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with i2 holding that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Handles the reply to request code 100. It collects the denied permissions and reloads the
     * table only when none were denied.
     */
    @Override
    public final void onRequestPermissionsResult(
            int permsRequestCode, String[] strings, int[] results) {
        Intrinsics.checkNotNullParameter(strings, "permissions");
        Intrinsics.checkNotNullParameter(results, "grantResults");
        super.onRequestPermissionsResult(permsRequestCode, strings, results);
        FragmentActivity fragmentActivity = getActivity();
        // Other request codes and empty results are ignored.
        if (permsRequestCode == 100 && results.length > 0) {
            ArrayList arr = new ArrayList();
            int length = strings.length;
            for (int i3 = 0; i3 < length; i3++) {
                // -1 is PackageManager.PERMISSION_DENIED.
                if (results[i3] == -1) {
                    arr.add(strings[i3]);
                }
            }
            if (!arr.isEmpty()) {
                Iterator it = arr.iterator();
                while (it.hasNext()) {
                    // The dialog is shown at most once, for the first denied permission that
                    // Android says needs a rationale. OK re-requests through PermissionListener
                    // with the denied list, and Cancel goes to onDismiss.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(fragmentActivity, (String) it.next())) {
                        PermissionListener permissionOnClickListener =
                                new PermissionListener(fragmentActivity, arr);
                        DismissListener cancelOnClickListener = new DismissListener(this);
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragmentActivity);
                        builder.setMessage(
                                        "Some permissions are not granted. Application may not work as expected. Do you want to grant them?")
                                .setPositiveButton("OK", permissionOnClickListener)
                                .setNegativeButton("Cancel", cancelOnClickListener);
                        builder.create().show();
                        return;
                    }
                }
                // Some permissions were denied but none needs a rationale, so the method returns
                // without building and the table stays empty.
                return;
            }
            refreshCalendar();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Activity activity = getActivity();
        // The table is refreshed here only when the helper returns true. Otherwise a load depends
        // on onRequestPermissionsResult later finding every permission granted.
        if (PrayerAlarmUtils.requestMissingPermissions(activity,
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION")) {
            refreshCalendar();
        }
    }
}
