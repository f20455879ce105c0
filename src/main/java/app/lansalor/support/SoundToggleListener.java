/*
 * Switch listener for the sound option in the home settings dialog. Turning on shows the volume
 * seek bar, sound radio group and click-sound label, sets the volume-on icon and stores true under
 * "is_sound" in the AppPrefs file. Turning off hides those controls, sets the volume-off icon and
 * stores false.
 */
package app.lansalor.support;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;

import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import com.elrorex.tasbih.counter.tasbeehhcounter.databinding.DialogSettingsHomeBinding;

public final class SoundToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final DialogSettingsHomeBinding bindingSettings;

    public final AppPrefs sharedPrefs;

    public SoundToggleListener(DialogSettingsHomeBinding bindingSettings, AppPrefs sharedPrefs) {
        this.bindingSettings = bindingSettings;
        this.sharedPrefs = sharedPrefs;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        DialogSettingsHomeBinding bindingSettings = this.bindingSettings;
        AppPrefs sharedPrefs = this.sharedPrefs;
        SharedPreferences prefs = sharedPrefs.prefs;
        ImageView imgSound = bindingSettings.imgSound;
        View tvClickSound = bindingSettings.tvClickSound;
        View radios = bindingSettings.radios;
        View seekBarSound = bindingSettings.seekBarSOund;
        Switch switchSound = bindingSettings.switchSound;

        if (isChecked) {
            // Keeps switchSound in step with isChecked; when that switch is the one that fired
            // this call, setChecked with its current state returns without calling listeners
            // again.
            switchSound.setChecked(true);
            seekBarSound.setVisibility(View.VISIBLE);
            radios.setVisibility(View.VISIBLE);
            tvClickSound.setVisibility(View.VISIBLE);
            imgSound.setImageResource(R.drawable.ic_tc_volumeon);

            Boolean enabled = true;
            prefs.edit().putBoolean("is_sound", enabled).apply();
        } else {
            // INVISIBLE rather than GONE keeps the hidden controls' space, so the dialog layout
            // does not shift when sound is toggled.
            seekBarSound.setVisibility(View.INVISIBLE);
            radios.setVisibility(View.INVISIBLE);
            switchSound.setChecked(false);
            tvClickSound.setVisibility(View.INVISIBLE);
            imgSound.setImageResource(R.drawable.ic_tc_volumeoff);

            Boolean disabled = false;
            prefs.edit().putBoolean("is_sound", disabled).apply();
        }
    }
}
