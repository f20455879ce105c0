/*
 * Seek bar listener for playback volume: each progress change sets the music stream volume
 * directly, and releasing the bar plays the saved click sound once so the new level can be heard.
 */
package app.lansalor.support;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;

/** Volume seek bar change listener */
public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final AudioManager audioManager;

    public final Activity activity;

    public final AppPrefs sharedPrefs;

    public VolumeSeekListener(AudioManager audioManager, FragmentActivity activity, AppPrefs sharedPrefs) {
        this.audioManager = audioManager;
        this.activity = activity;
        this.sharedPrefs = sharedPrefs;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so a programmatic setProgress changes the volume too. Progress
        // is used as the volume index as is; for example, progress 7 sets STREAM_MUSIC to index 7.
        // FLAG_SHOW_UI shows the system volume panel.
        audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                progress,
                AudioManager.FLAG_SHOW_UI);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        AppPrefs sharedPrefs = this.sharedPrefs;
        int beepSound = sharedPrefs.getBeepSound();
        Activity activity = this.activity;
        // The resource comes from getBeepSound, which is R.raw.sound_tik until a sound is chosen;
        // the player releases itself on completion.
        MediaPlayer player = MediaPlayer.create(activity, beepSound);
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }
}
