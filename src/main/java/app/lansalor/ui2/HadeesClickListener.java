/*
 * Handles two buttons of HadeesActivity: action 0 opens PremiumActivity, and any other value goes
 * back through the activity's back-press dispatcher.
 */
package app.lansalor.ui2;

import android.content.Intent;
import android.view.View;

import com.elrorex.tasbeehhcounter.ui.activities.HadeesActivity;
import com.elrorex.tasbeehhcounter.ui.activities.PremiumActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HadeesClickListener implements View.OnClickListener {
    public final int action;
    public final HadeesActivity activity;

    public HadeesClickListener(HadeesActivity hadeesActivity, int action) {
        this.action = action;
        this.activity = hadeesActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        HadeesActivity hadeesActivity = this.activity;
        switch (action) {
            case 0: {
                int initValue = HadeesActivity.INIT_VALUE;
                // Throws if the activity reference is null, before any activity is started.
                Intrinsics.checkNotNullParameter(hadeesActivity, "this$0");
                hadeesActivity.startActivity(new Intent(hadeesActivity, PremiumActivity.class));
                return;
            }
            default: {
                int initValue = HadeesActivity.INIT_VALUE;
                Intrinsics.checkNotNullParameter(hadeesActivity, "this$0");
                // Going through the dispatcher lets registered back callbacks run before the
                // default back behavior.
                hadeesActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
        }
    }
}
