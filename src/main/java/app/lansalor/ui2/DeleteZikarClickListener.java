package app.lansalor.ui2;

import android.app.Dialog;
import android.view.View;

import com.elrorex.tasbeehhcounter.ui.activities.DhikarACtivity;

import ads.interstitial.AdManager;
import kotlin.Unit;

/**
 * Dialog button listener in DhikarACtivity.
 * Dismisses the dialog, then calls the ad manager with the activity.
 */
public final class DeleteZikarClickListener implements View.OnClickListener {

    public final int mode;

    public final Dialog dialog;

    public final DhikarACtivity activity;

    public DeleteZikarClickListener(int mode, Dialog dialog, DhikarACtivity activity) {
        this.mode = mode;
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * Both modes do the same thing: dismiss the dialog, then pass the activity to
     * AdManager.showAd.
     */
    @Override
    public final void onClick(View view) {
        int i = this.mode;
        Dialog dialog = this.dialog;
        DhikarACtivity activity = this.activity;

        switch (i) {
            case 0:
                int restCode = DhikarACtivity.code;

                // The dialog is dismissed before the interstitial is requested.
                dialog.dismiss();
                AdManager.showAd(activity, () -> Unit.INSTANCE);
                return;
            default:

                int restCode2 = DhikarACtivity.code;

                dialog.dismiss();
                AdManager.showAd(activity, () -> Unit.INSTANCE);
        }
    }
}
