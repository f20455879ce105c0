/*
 * Dialog click listener that, for any button, turns the stored list of permission names into a
 * String array and hands it with the activity to PrayerAlarmUtils.requestMissingPermissions.
 */
package app.lansalor.support;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.PrayerAlarmUtils;

/** DialogInterface.OnClickListener for missing permissions */
public final class PermissionListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    public final List items;

    public PermissionListener(FragmentActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        List items = this.items;
        // The array is pre-sized to the list, so its length equals the list size; an empty list
        // gives an empty array.
        String[] permissionsArray = (String[]) items.toArray(new String[items.size()]);

        Activity activity = this.activity;
        PrayerAlarmUtils.requestMissingPermissions(activity, permissionsArray);
    }
}
