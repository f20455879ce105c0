/*
 * Click handler for the streak analysis screen: mode 0 goes back through the dispatcher, and any
 * other mode opens PremiumActivity.
 */
package app.profile;

import android.content.Intent;
import android.view.View;

import com.elrorex.tasbeehhcounter.analysis.ui.activitess.AnalysisStreakActivity;
import com.elrorex.tasbeehhcounter.ui.activities.PremiumActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StreakClickListener implements View.OnClickListener {
    /**
     * Only 0 is special; 1 and every other value open the premium screen.
     */
    public final int mode;

    public final AnalysisStreakActivity activity;

    public StreakClickListener(AnalysisStreakActivity analysisStreakActivity, int i2) {
        this.mode = i2;
        this.activity = analysisStreakActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AnalysisStreakActivity analysisStreakActivity = this.activity;
                int i2 = AnalysisStreakActivity.INITIAL_INDEX;
                // Throws NullPointerException if the listener was built with a null activity.
                Intrinsics.checkNotNullParameter(analysisStreakActivity, "this$0");
                // Going through the dispatcher lets registered back callbacks decide what happens.
                analysisStreakActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                AnalysisStreakActivity analysisStreakActivity2 = this.activity;
                int i3 = AnalysisStreakActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(analysisStreakActivity2, "this$0");
                // This screen stays underneath; it is not finished.
                analysisStreakActivity2.startActivity(new Intent(analysisStreakActivity2, (Class<?>) PremiumActivity.class));
                return;
        }
    }
}
