package app.lansalor.ui2;

import android.app.Dialog;
import android.view.View;

import com.elrorex.tasbeehhcounter.ui.activities.DhikarACtivity;

import ads.interstitial.AdManager;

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
     * showInterstitial. Only the label given to the check differs.
     */
    @Override
    public final void onClick(View view) {
        int i = this.mode;
        Dialog dialog = this.dialog;
        DhikarACtivity activity = this.activity;

        switch (i) {
            case 0:
                int restCode = DhikarACtivity.code;

                fi.a_2.j(dialog, "$dialogDel");
                fi.a_2.j(activity, "this$0");

                // The dialog is dismissed before the interstitial is requested.
                dialog.dismiss();
                AdManager adManager = (AdManager) activity.adManager.getValue();
                AdManager.showInterstitial(adManager, activity);
                return;
            default:

                int restCode2 = DhikarACtivity.code;
                fi.a_2.j(dialog, "$dialog");
                fi.a_2.j(activity, "this$0");

                dialog.dismiss();
                AdManager adManager2 = (AdManager) activity.adManager.getValue();
                AdManager.showInterstitial(adManager2, activity);
        }
    }
}
