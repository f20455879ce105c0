/*
 * Handles a click on the profile screen's achievements badge, with the action code picking one of
 * two flows. Both flows first set the "redcirclevalue" preference to true and hide the badge's red
 * circle. Both then show an interstitial through AdManager.showAd, with a DispatchLambda of kind 2
 * as the callback. Action 0 starts the achievements screen and finishes the profile activity
 * before the ad, so it passes no intent to the callback. Any other action builds the same intent
 * but does not start it; it hands the intent to the callback instead.
 */
package app.profile;

import android.content.Intent;
import android.view.View;

import ads.interstitial.AdManager;
import app.init.DispatchLambda;
import app.ui.binding.BadgeViewHolder;

import com.elrorex.tasbeehhcounter.analysis.ui.activitess.AchievementsActivty;
import com.elrorex.tasbeehhcounter.analysis.ui.activitess.ProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AchievementClickListener implements View.OnClickListener {
    /**
     * Selects the onClick flow. 0 starts the achievements activity directly. Any other value only
     * passes the prepared intent along with the ad callback.
     */
    public final int action;
    public final ProfileActivity activity;
    public final BadgeViewHolder badge;

    public AchievementClickListener(ProfileActivity profileActivity, BadgeViewHolder badgeViewHolder, int action) {
        this.action = action;
        this.activity = profileActivity;
        this.badge = badgeViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        BadgeViewHolder badgeViewHolder = this.badge;
        ProfileActivity profileActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = ProfileActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(profileActivity, "");
                Intrinsics.checkNotNullParameter(badgeViewHolder, "$this_apply");
                // The flag is stored before the red circle is hidden. Visibility 8 is View.GONE,
                // so the circle also takes no layout space.
                profileActivity.getSharePrefer().preferences.edit().putBoolean("redcirclevalue", true).apply();
                badgeViewHolder.redCircle.setVisibility(8);
                Intent intent = new Intent(profileActivity, AchievementsActivty.class);
                intent.putExtra("profil_act", true);
                profileActivity.startActivity(intent);
                // Finishing removes the profile screen from the back stack, so pressing back in
                // achievements does not return here.
                profileActivity.finish();
                // Creates the lazily initialized ad manager before the ad is shown.
                profileActivity.lazyDefault.getValue();
                AdManager.showAd(profileActivity, new DispatchLambda(2, null, profileActivity));
                break;
            default:
                int i3 = ProfileActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(profileActivity, "");
                Intrinsics.checkNotNullParameter(badgeViewHolder, "$this_apply");
                profileActivity.getSharePrefer().preferences.edit().putBoolean("redcirclevalue", true).apply();
                badgeViewHolder.redCircle.setVisibility(8);
                Intent intentZ = new Intent(profileActivity, AchievementsActivty.class);
                intentZ.putExtra("profil_act", true);
                // Creates the lazily initialized ad manager before the ad is shown.
                profileActivity.lazyDefault.getValue();
                // Unlike case 0, nothing is started and the activity is not finished here. The
                // intent with its "profil_act" extra goes with the DispatchLambda instead.
                AdManager.showAd(profileActivity, new DispatchLambda(2, intentZ, profileActivity));
                break;
        }
    }
}
