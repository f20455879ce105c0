/*
 * Seek bar listener that acts only when the user lifts their finger: it vibrates once at the
 * chosen strength as feedback and saves that strength under "seekbar_value_vibration".
 * VibrationToggleListener reads the same key back, with 100 as its default.
 */
package app.lansalor.support;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;

public final class VibrationSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final Activity activity;

    public final AppPrefs sharedPrefs;

    public VibrationSeekListener(FragmentActivity activity, AppPrefs sharedPrefs) {
        this.activity = activity;
        this.sharedPrefs = sharedPrefs;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The int progress is widened to float because this pref is written with putFloat and read
        // with getFloat.
        Float progressValue = (float) seekBar.getProgress();
        Activity activity = this.activity;
        AppUiUtils.vibrate(progressValue, activity);
        AppPrefs sharedPrefs = this.sharedPrefs;
        SharedPreferences prefs = sharedPrefs.prefs;
        prefs.edit().putFloat("seekbar_value_vibration", progressValue).apply();
    }
}
