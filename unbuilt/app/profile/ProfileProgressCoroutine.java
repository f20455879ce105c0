package app.profile;

import android.util.Log;

import app.ui.binding.BadgeViewHolder;
import app.util.PrayerAlarmUtils;

import ci.y_2;

import com.elrorex.tasbeehhcounter.analysis.ui.activitess.ProfileActivity;

import gi.f_2;

import ii.h_2;

import ni.p_2;

import progress.LevelProgress;

public final class ProfileProgressCoroutine extends h_2 implements p_2 {
    public final ProfileActivity $this_run;
    public final BadgeViewHolder $this_apply;

    public ProfileProgressCoroutine(ProfileActivity profileActivity, BadgeViewHolder badgeViewHolder, f_2 continuation) {
        super(2, continuation);
        this.$this_run = profileActivity;
        this.$this_apply = badgeViewHolder;
    }

    @Override
    public final f_2 create(Object obj, f_2 continuation) {
        return new ProfileProgressCoroutine(this.$this_run, this.$this_apply, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileProgressCoroutine) create(obj, (f_2) obj2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PrayerAlarmUtils.V(obj);
        ProfileActivity profileActivity = this.$this_run;
        int i = profileActivity.getSharePrefer().preferences.getInt("combinedProgress", 0);
        LevelProgress progressData = profileActivity.getProgressData();
        BadgeViewHolder badgeViewHolder = this.$this_apply;
        badgeViewHolder.levelText.setText("Level: " + progressData.level);
        ProfileActivity profileActivity2 = this.$this_run;
        profileActivity2.getBinding().progressBar.setProgress(i);
        Log.d("progresslevelstotal", "profileActivity: " + i);
        return y_2.a;
    }
}
