/*
 * Shows how far a single level has progressed toward its count, day and time targets. onCreate
 * binds the layout, launches LevelRequirementsLoader, makes back finish the screen and listens to
 * the premium and back icons. updateProgress, called from onPause, reads the level figures from
 * Intent extras. It fills three text and progress-bar pairs, colours three circles by the average,
 * shows an overall percentage and stores it under "combinedProgress" in the inherited prefs, and
 * shows a toast when the level is marked complete.
 */
package com.elrorex.tasbeehhcounter.analysis.ui.activitess;

import app.util.PrayerAlarmUtils;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;


import com.elrorex.tasbeehhcounter.common.dataase.AppDatabase;
import com.elrorex.tasbeehhcounter.ui.activities.PremiumActivity;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import base.BaseActivity;

import app.profile.LevelRequirementsLoader;

import binding.LevelRequirementsBinding;

import dao.TasbeehDao;

import app.lansalor.support.AppPrefs;
import app.lansalor.async.ComponentFactory;



public final class LevelRequirementsActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_STATE;
    public static final int INITIAL_INDEX = 0;
    /**
     * ComponentFactory kind 16 produces the LevelRequirementsBinding returned by getBinding, built
     * once on first access.
     */
    public final Lazy<Object> bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ComponentFactory(this, 16));

    static {
        DEFAULT_STATE = 0;
    }

    public final LevelRequirementsBinding getBinding() {
        return (LevelRequirementsBinding) this.bindingLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().root);
        LevelRequirementsBinding levelRequirementsBinding = getBinding();
        AppDatabase afterLastDaoInstance = AppDatabase.SCHEMA_RANGE.getInstance(this);
        TasbeehDao weeklyDao = afterLastDaoInstance.weeklyDao();

        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new LevelRequirementsLoader(this, null));

        final OnBackPressedCallback backPressHandler = new OnBackPressedCallback(true) { public void handleOnBackPressed() { finish(); } };
        getOnBackPressedDispatcher().addCallback(this, backPressHandler);

        levelRequirementsBinding.premiumIcon.setOnClickListener(this);
        levelRequirementsBinding.backIcon.setOnClickListener(this);
    }

    public final void updateProgress() {
        // Title shows levelNumber + 1, so an extra of 0 reads "Level 1" and the default of 1 reads
        // "Level 2".
        int levelNumber = getIntent().getIntExtra("levelNumber", 1);
        int totalCounts = getIntent().getIntExtra("totalCounts", 0);
        int currentCounts = getIntent().getIntExtra("currentCounts", 0);
        int totalDays = getIntent().getIntExtra("totalDays", 0);
        int currentDays = getIntent().getIntExtra("currentDays", 0);
        long totalTime = getIntent().getLongExtra("totalTime", 0L);
        // Only currentTime is scaled by 1000, which treats that extra as seconds and turns it into
        // the milliseconds formatTime expects; totalTime is used as passed.
        long currentTime = getIntent().getLongExtra("currentTime", 0L) * 1000;
        boolean isCompleted = getIntent().getBooleanExtra("isCompleted", false);

        getBinding().levelTitle.setText(getString(R.string.level, new Object[]{Integer.valueOf(levelNumber + 1)}));
        getBinding().countsText.setText(currentCounts + " / " + totalCounts);
        // Float division keeps fractions: 250 of 1000 gives 0.25 × 100 = 25, where int division
        // would give 0.
        int countsProgress = (int) ((float) currentCounts / totalCounts * 100);
        getBinding().countsProgressBar.setProgress(countsProgress);

        // Only an exact match swaps in the achieved message; a count above the target keeps the "x
        // / y" text.
        if (currentCounts == totalCounts) {
            getBinding().countsText.setText(getString(R.string.you_achieved_the_counts_target));
        }

        getBinding().daysText.setText(currentDays + " / " + totalDays);
        if (currentDays == totalDays) {
            getBinding().daysText.setText(getString(R.string.you_achieved_days_target));
        }
        int daysProgress = (int) ((float) currentDays / totalDays * 100);
        getBinding().daysProgressBar.setProgress(daysProgress);

        String fT = formatTime(currentTime);
        String cT = formatTime(totalTime);
        getBinding().timeText.setText(fT + " / " + cT);
        if (currentTime == totalTime) {
            getBinding().timeText.setText(getString(R.string.you_achieved_time_target));
        }
        // A zero or negative time target gives 0 progress instead of dividing by it.
        int timeProgress = totalTime > 0 ? (int) ((float) currentTime / totalTime * 100) : 0;
        getBinding().timeProgressBar.setProgress(timeProgress);
        Log.d("ProgressCheck", "Progress: " + timeProgress);

        // Determine which circles to turn green
        int totalProgress = getBinding().countsProgressBar.getProgress() + getBinding().daysProgressBar.getProgress() + getBinding().timeProgressBar.getProgress();
        int average = totalProgress / 3;

        getBinding().firstCircle.setImageResource(average >= 30 ? R.drawable.green_circle : R.drawable.gray_circle);
        getBinding().secondCircle.setImageResource(average >= 60 ? R.drawable.green_circle : R.drawable.gray_circle);
        getBinding().thirdCircle.setImageResource(average >= 90 ? R.drawable.green_circle : R.drawable.gray_circle);

        // Recomputed from the raw figures, not from the clamped bars; a dimension whose target is
        // not above 0 counts as 0. Example: counts 50%, days 100%, no time target gives (50 + 100
        // + 0) / 3 = 50.
        int averageProgress = ((totalCounts > 0) ? countsProgress : 0) +
                ((totalDays > 0) ? daysProgress : 0) +
                ((totalTime > 0) ? (int) ((float) currentTime / totalTime * 100) : 0);

        averageProgress /= 3;

        // Update progress logic
        if (currentCounts == 0) {
            getBinding().overallProgressBar.setProgress(0);
            getBinding().percentText.setText("0%");
        } else {
            // If not zero, update progress and text
            getBinding().percentText.setText(averageProgress + "%");
            getBinding().overallProgressBar.setProgress(averageProgress);
            // appPrefs comes from BaseActivity; when it is null the percentage is shown but not
            // stored. apply() writes in the background.
            AppPrefs appPrefs = this.appPrefs;
            if (appPrefs != null) {
                SharedPreferences sharedPreferences = appPrefs.prefs;
                SharedPreferences.Editor appPrefs2 = sharedPreferences.edit();
                appPrefs2.putInt("combinedProgress", averageProgress);
                appPrefs2.apply();
            }
            Log.d("progresslevelstotal", "levelrequirments: " + averageProgress);
        }

        if (isCompleted) {
            Toast.makeText(this, getString(R.string.congratulations_you_complete_the_current_level), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hours do not wrap at 24: 3723000 ms gives "01:02:03", and 90000000 ms gives "25:00:00".
     */
    public static String formatTime(long millis) {
        String str = "format(...)";
        return String.format("%02d:%02d:%02d", Long.valueOf(millis / 3600000), Long.valueOf((millis % 3600000) / 60000), Long.valueOf(((millis % 60000) / 1000)));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Runs each time the screen pauses, refreshing the views and the stored combinedProgress.
        updateProgress();
    }

    @Override
    public void onClick(View v) {
        // A null view leaves num null, so the click is ignored.
        Integer num = null;
        if (v != null) {
            num = v.getId();
        }
        if (num != null && num.intValue() == R.id.imgPrimiumLevel) {
            startActivity(new Intent(this, PremiumActivity.class));
        } else if (num != null && num.intValue() == R.id.imgbackLevel) {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
