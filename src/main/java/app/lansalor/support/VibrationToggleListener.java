/*
 * Switch listener for the vibration option in the home settings dialog. Switching on shows the
 * strength seek bar, sets the vibrate-on icon, gives one vibration at the saved strength and
 * stores true under "is_vibration". Switching off hides the seek bar with INVISIBLE, sets the
 * vibrate-off icon and stores false. AppPrefs.isVibrationEnabled reads the same key, with true as
 * its default.
 */
package app.lansalor.support;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.fragment.app.FragmentActivity;

import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import com.elrorex.tasbih.counter.tasbeehhcounter.databinding.DialogSettingsHomeBinding;

public final class VibrationToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final DialogSettingsHomeBinding bindingSettings;

    public final AppPrefs sharedPrefs;

    public final Activity activity;

    public VibrationToggleListener(DialogSettingsHomeBinding bindingSettings, AppPrefs sharedPrefs, FragmentActivity activity) {
        this.bindingSettings = bindingSettings;
        this.sharedPrefs = sharedPrefs;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        DialogSettingsHomeBinding bindingSettings = this.bindingSettings;
        AppPrefs sharedPrefs = this.sharedPrefs;
        Activity activity = this.activity;
        SharedPreferences prefs = sharedPrefs.prefs;
        ImageView imgVibration = bindingSettings.imgVibration;
        Switch switchVibration = bindingSettings.switchVibration;
        View seekbarVibration = bindingSettings.seekbarVibration;

        if (isChecked) {
            seekbarVibration.setVisibility(View.VISIBLE);
            // When this switch is the one that fired, setChecked with its current state returns
            // without calling listeners again.
            switchVibration.setChecked(true);
            imgVibration.setImageResource(R.drawable.ic_tc_vibrateon);
            // The strength comes from the value VibrationSeekListener saved; if the seek bar was
            // never moved, 100f is used. The vibration fires at that strength at the moment
            // vibration is turned on.
            float seekbarValue = prefs.getFloat("seekbar_value_vibration", 100f);
            AppUiUtils.vibrate(seekbarValue, activity);

            Boolean enabled = true;
            prefs.edit().putBoolean("is_vibration", enabled).apply();
        } else {
            seekbarVibration.setVisibility(View.INVISIBLE);
            switchVibration.setChecked(false);
            imgVibration.setImageResource(R.drawable.ic_tc_vibrateoff);

            Boolean disabled = false;
            prefs.edit().putBoolean("is_vibration", disabled).apply();
        }
    }
}
