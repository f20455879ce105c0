/*
 * Radio group listener that saves the chosen click sound into AppPrefs and plays it once as a
 * preview. Each of the three checked ids maps to one raw sound resource; any other id leaves the
 * stored sound as it was.
 */
package app.lansalor.support;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;

import com.elrorex.tasbih.counter.tasbeehhcounter.R;

public final class SoundSelectListener implements RadioGroup.OnCheckedChangeListener {

    public final AppPrefs sharedPrefs;

    public final Activity activity;

    public SoundSelectListener(FragmentActivity activity, AppPrefs sharedPrefs) {
        this.sharedPrefs = sharedPrefs;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        AppPrefs sharedPrefs = this.sharedPrefs;
        Activity activity = this.activity;

        if (checkedId == R.id.radioTap) {
            sharedPrefs.setBeepSound(R.raw.sound_tik);
        } else if (checkedId == R.id.radioOnce) {
            sharedPrefs.setBeepSound(R.raw.thirdsound);
        } else if (checkedId == R.id.radioBeep) {
            sharedPrefs.setBeepSound(R.raw.beepsound);
        }

        // The preview reads the sound back from prefs instead of from the branch, so an unmatched
        // id replays the previously stored sound; the player releases itself when playback
        // completes.
        MediaPlayer player = MediaPlayer.create(activity, sharedPrefs.getBeepSound());
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }
}
