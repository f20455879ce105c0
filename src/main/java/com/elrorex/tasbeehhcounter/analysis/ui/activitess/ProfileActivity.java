/*
 * Builds the profile screen. onCreate gets the DAO and an AppPrefs, builds ProgressData from the
 * stored level, counts and time, and adds up every DailyZikrCount from the DAO on the calling
 * thread. That total decides whether the badge card is shown. It then launches
 * ProfileProgressCoroutine with this activity and its binding, sets up back, the banner ad and the
 * click listeners, and shows the saved user name. onStart shows or hides the red dot from a stored
 * flag on every start.
 */
package com.elrorex.tasbeehhcounter.analysis.ui.activitess;

import app.ads.banner.BannerAdLoader;
import app.util.PrayerAlarmUtils;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;


import com.elrorex.tasbeehhcounter.common.dataase.AppDatabase;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import java.util.List;

import base.BaseActivity;

import app.profile.AchievementClickListener;
import app.profile.LazyFactory;
import app.profile.ProfileClickListener;
import app.profile.ProfileProgressCoroutine;

import app.ui.binding.BadgeViewHolder;

import ads.interstitial.AdManager;

import app.lansalor.support.AppPrefs;
import app.lansalor.async.ComponentFactory;

import model.ProgressData;

import dao.TasbeehDao;

import zikr.DailyZikrCount;

import app.lansalor.support.AppUiUtils;



public final class ProfileActivity extends BaseActivity {
    public static final int DEFAULT_STATE;
    public static final int INITIAL_INDEX = 0;
    /**
     * The AdManager from LazyFactory.SECOND_FACTORY is created on first access, with no locking.
     */
    public final Lazy<AdManager> lazyDefault = LazyKt.lazy(LazyThreadSafetyMode.NONE, LazyFactory.SECOND_FACTORY);
    public final Lazy<Object> bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ComponentFactory(this, 17));
    public TasbeehDao lansalorDao;
    public ProgressData progressData;
    public AppPrefs sharePrefer;

    static {
        DEFAULT_STATE = 0;
    }

    public final BadgeViewHolder getBinding() {
        return (BadgeViewHolder) this.bindingLazy.getValue();
    }

    /**
     * Throws unless onCreate has already assigned progressData; getSharePrefer below follows the
     * same rule.
     */
    public final ProgressData getProgressData() {
        ProgressData progressData = this.progressData;
        if (progressData != null) {
            return progressData;
        }
        Intrinsics.throwUninitializedPropertyAccessException("progressData");
        throw null;
    }

    public final AppPrefs getSharePrefer() {
        AppPrefs appPrefs = this.sharePrefer;
        if (appPrefs != null) {
            return appPrefs;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharePrefer");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().root);

        AppDatabase database = AppDatabase.SCHEMA_RANGE.getInstance(this);
        TasbeehDao weeklyDao = database.weeklyDao();
        // Fails fast if weeklyDao returned null, before the field is set.
        Intrinsics.checkNotNullParameter(weeklyDao, "<set-?>");
        this.lansalorDao = weeklyDao;
        this.sharePrefer = new AppPrefs(this);
        SharedPreferences sharedPreferences = getSharePrefer().prefs;
        // The defaults (level 1, 0 counts, 0 time) apply when these keys were never written.
        int currentLevel = sharedPreferences.getInt("currentLevel", 1); // Default to level 1
        int currentCounts = sharedPreferences.getInt("currentCounts", 0); // Default to 0 counts
        long totalTime = sharedPreferences.getLong("totaltime", 0); // Default to 0 time

        progressData = new ProgressData(currentLevel, currentCounts, totalTime);

        TasbeehDao dao = this.lansalorDao;
        // lansalorDao was set just above, so this throw is not reached here.
        if (dao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lansalorDao");
            throw null;
        }
        int totalCounts = 0;
        // The query runs in onCreate on the main thread; an empty list leaves totalCounts at 0,
        // and the badge stays hidden.
        List<DailyZikrCount> entries = dao.getAllCounts();
        for (DailyZikrCount dailyZikrCount : entries) {
            totalCounts += dailyZikrCount.count;
        }

        // The badge needs more than 5000 counts: 5000 hides it, 5001 shows it. 8 is View.GONE and
        // 0 is View.VISIBLE.
        if (totalCounts <= 5000) {
            getBinding().badgeIcon.setVisibility(8);
            getBinding().badgeCard.setBackgroundResource(R.drawable.normal_bg);
            getBinding().badgeProgress.setProgress(0);
            getBinding().badgeDescription.setVisibility(8);
        } else {
            getBinding().badgeIcon.setVisibility(0);
            getBinding().badgeDescription.setVisibility(0);
            getBinding().badgeCard.setBackgroundResource(R.drawable.siver_bg);
            // Max and progress both equal currentCounts, so a shown badge bar is always full.
            getBinding().badgeProgress.setMax(getProgressData().currentCounts);
            getBinding().badgeProgress.setProgress(getProgressData().currentCounts);
            // totaltime is the level's target in milliseconds; formatDuration takes seconds.
            String durationText = AppUiUtils.formatDuration(getProgressData().totalTime / 1000);
            // Example text: "For completing 1200 counts within <duration> and reaching Level: 3",
            // with all three values taken from the prefs, not from the DAO total.
            getBinding().badgeDescription.setText("For completing " + getProgressData().currentCounts + " counts within " + durationText + " and reaching Level: " + getProgressData().currentLevel);
        }

        // Started after the badge state is set, so the coroutine begins from those views.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new ProfileProgressCoroutine(this, getBinding(), null));

        final OnBackPressedCallback backPressHandler = new OnBackPressedCallback(true) { public void handleOnBackPressed() { finish(); } };
        getOnBackPressedDispatcher().addCallback(this, backPressHandler);

        BannerAdLoader.showIn(this, this, getBinding().containerView);

        getBinding().userName.setOnClickListener(new ProfileClickListener(this, 0));
        getBinding().editButton.setOnClickListener(new AchievementClickListener(this, getBinding(), 0));
        getBinding().saveButton.setOnClickListener(new AchievementClickListener(this, getBinding(), 1));
        getBinding().achievementsButton.setOnClickListener(new ProfileClickListener(this, 1));
        getBinding().levelButton.setOnClickListener(new ProfileClickListener(this, 2));
        getBinding().badgeIcon.setOnClickListener(new ProfileClickListener(this, 3));

        // Shows "Momin" until something stores "savedText".
        getBinding().userName.setText(getSharePrefer().prefs.getString("savedText", "Momin"));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A missing or false "redcirclevalue" shows the dot; true hides it. Checking in onStart
        // picks up changes made while the screen was away.
        if (!getSharePrefer().prefs.getBoolean("redcirclevalue", false)) {
            getBinding().redDot.setVisibility(0);
        } else {
            getBinding().redDot.setVisibility(8);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }
}
