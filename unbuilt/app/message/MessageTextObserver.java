/*
 * Lifecycle observer that shows each emitted string in a text view of the given MessageActivity
 * and then hides a progress bar.
 */
package app.message;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ads.control.activity.MessageActivity;

public final class MessageTextObserver implements Observer {
    public final MessageActivity activity;

    public MessageTextObserver(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Emitted values must be Strings; any other type makes this cast throw ClassCastException.
        String str = (String) obj;
        MessageActivity activity = this.activity;
        ((TextView) activity.j.d).setText(str);
        ((ProgressBar) activity.j.c).setVisibility(8);
    }
}
