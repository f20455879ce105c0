/*
 * Handles back presses on the achievements screen: when the screen was opened from a notification
 * it starts ProfileActivity before closing, otherwise it only closes.
 */
package app.profile;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import com.elrorex.tasbeehhcounter.analysis.ui.activitess.AchievementsActivty;
import com.elrorex.tasbeehhcounter.analysis.ui.activitess.ProfileActivity;

public final class BackPressCallback extends OnBackPressedCallback {
    public final AchievementsActivty activity;
    public final boolean fromNotification;

    public BackPressCallback(boolean z2, AchievementsActivty achievementsActivty) {
        // Enabled from construction, so it intercepts back as soon as it is registered.
        super(true);
        this.fromNotification = z2;
        this.activity = achievementsActivty;
    }

    @Override
    public final void handleOnBackPressed() {
        boolean z2 = this.fromNotification;
        AchievementsActivty achievementsActivty = this.activity;
        if (!z2) {
            achievementsActivty.finish();
            return;
        }
        // The profile screen is started before finish, so it takes this screen's place.
        Intent intent = new Intent(achievementsActivty, (Class<?>) ProfileActivity.class);
        achievementsActivty.startActivity(intent);
        achievementsActivty.finish();
    }
}
