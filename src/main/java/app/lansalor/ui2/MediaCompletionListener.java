/*
 * Releases a MediaPlayer as soon as it finishes playing. The three action codes differ only in
 * which screen's constant they read; every branch releases the player.
 */
package app.lansalor.ui2;

import android.media.MediaPlayer;

import app.salah.CounterFragment;
import app.salah.FreeLansalorFragment;
import com.elrorex.tasbeehhcounter.ui.activities.FulScreenActivity;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int action;

    public MediaCompletionListener(int action) {
        this.action = action;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.action) {
            case 0: {
                int initValue = FulScreenActivity.INIT_VALUE;
                // After release the player cannot be reused, so each sound needs a new
                // MediaPlayer.
                mediaPlayer.release();
                return;
            }
            case 1: {
                int initValue = FreeLansalorFragment.defaultValue;
                mediaPlayer.release();
                return;
            }
            default: {
                int initValue = CounterFragment.ZERO;
                mediaPlayer.release();
                return;
            }
        }
    }
}
