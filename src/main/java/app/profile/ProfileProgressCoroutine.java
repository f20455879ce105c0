/*
 * Coroutine body that refreshes the profile progress display. It reads the stored
 * "combinedProgress" value, defaulting to 0, into the activity's progress bar. It writes the level
 * from getProgressData into the badge's level text and logs the value. It finishes in one pass
 * without suspending. Because it touches views, it has to run on the main thread.
 */
package app.profile;

import app.util.PrayerAlarmUtils;
import android.util.Log;

import app.ui.binding.BadgeViewHolder;
import kotlin.Unit;

import com.elrorex.tasbeehhcounter.analysis.ui.activitess.ProfileActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import model.ProgressData;

public final class ProfileProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfileActivity $this_run;
    public final BadgeViewHolder $this_apply;

    public ProfileProgressCoroutine(ProfileActivity profileActivity, BadgeViewHolder badgeViewHolder, Continuation continuation) {
        // Arity 2 matches the Function2 shape of receiver plus continuation.
        super(2, continuation);
        this.$this_run = profileActivity;
        this.$this_apply = badgeViewHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each new continuation gets a fresh instance bound to the same activity and badge.
        return new ProfileProgressCoroutine(this.$this_run, this.$this_apply, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Entry point: builds a fresh instance and starts it with Unit as the resumed value.
        return ((ProfileProgressCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PrayerAlarmUtils.throwOnFailure(obj);
        ProfileActivity profileActivity = this.$this_run;
        int i = profileActivity.getSharePrefer().preferences.getInt("combinedProgress", 0);
        ProgressData progressData = profileActivity.getProgressData();
        BadgeViewHolder badgeViewHolder = this.$this_apply;
        badgeViewHolder.levelText.setText("Level: " + progressData.level);
        ProfileActivity profileActivity2 = this.$this_run;
        // The stored number is set directly as progress. For example, 40 fills 40 units of the
        // bar's maximum.
        profileActivity2.getBinding().progressBar.setProgress(i);
        Log.d("progresslevelstotal", "profileActivity: " + i);
        return Unit.INSTANCE;
    }
}
