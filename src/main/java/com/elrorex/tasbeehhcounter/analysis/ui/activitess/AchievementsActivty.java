/*
 * Builds the achievements screen. onCreate sets the bound layout as the content view, gets the DAO
 * and shows a banner ad. It registers a back-press callback built from the "profil_act" extra and
 * sets this activity as the click listener for the premium and back icons. Last, it launches
 * AchievementsLoader on the main dispatcher with this activity. The public level fields, entries
 * and fillEntries are open to code outside this file, and fillEntries appends LevelData rows to
 * the shared entries list.
 */
package com.elrorex.tasbeehhcounter.analysis.ui.activitess;

import app.ads.banner.BannerAdLoader;
import app.util.PrayerAlarmUtils;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;


import com.elrorex.tasbeehhcounter.common.dataase.AppDatabase;
import com.elrorex.tasbeehhcounter.ui.activities.PremiumActivity;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import app.profile.ActivityBinder;
import app.profile.AchievementsLoader;
import app.profile.BackPressCallback;
import app.profile.LazyFactory;

import app.ui.binding.AchievementsBinding;
import app.ui.levels.LevelAdapter;
import ads.interstitial.AdManager;

import java.util.ArrayList;
import java.util.List;

import base.BaseActivity;

import model.LevelData;

import dao.TasbeehDao;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class AchievementsActivty extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_STATE;
    public static final int INITIAL_INDEX = 0;
    public TasbeehDao lansalorDao;
    public final ArrayList<LevelData> entries = new ArrayList<>();
    public LevelAdapter achievementHelper;
    public int baseCount;
    public int cumulativeCounts;
    public long cumulativeTime;
    public int baseDays;
    public long baseTime;
    public int levelCount;
    public int countStep;
    public long timeStep;
    public int dayStep;
    /**
     * Created on first access by LazyFactory.FIRST_FACTORY and reused afterwards; the NONE mode
     * does no locking, so reach it from one thread only.
     */
    public final Lazy<AdManager> lazyDefault = LazyKt.lazy(LazyThreadSafetyMode.NONE, LazyFactory.FIRST_FACTORY);
    /**
     * Holds the view binding that getBinding casts to AchievementsBinding; the value is built
     * once, on first access, and reused after that.
     */
    public final Lazy<Object> bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityBinder(this, 0));
    public List items = new ArrayList<>();

    public int countMultiplier = 1;
    public int dayMultiplier = 1;
    public int timeMultiplier = 1;

    static {
        DEFAULT_STATE = 0;
    }

    public final AchievementsBinding getBinding() {
        return (AchievementsBinding) bindingLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);

        // Runs before the loader is launched, so lansalorDao is already set by the time
        // AchievementsLoader gets this activity.
        AppDatabase afterLastDaoInstance = AppDatabase.SCHEMA_RANGE.getInstance(this);
        lansalorDao = afterLastDaoInstance.weeklyDao();

        boolean profileActValue = getIntent().getBooleanExtra("profil_act", false);
        BannerAdLoader.showIn(this, this, getBinding().containerView);

        // The callback gets the "profil_act" flag (false when the extra is missing), so one
        // back-press path serves both ways of opening the screen.
        BackPressCallback myCallback = new BackPressCallback(profileActValue, this);
        getOnBackPressedDispatcher().addCallback(this, myCallback);

        getBinding().premiumIcon.setOnClickListener(this);
        getBinding().backIcon.setOnClickListener(this);

        // Launched last, after the binding, DAO and listeners exist; the coroutine runs in the
        // activity's lifecycle scope and is cancelled with it.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new AchievementsLoader(this, null));
    }

    // Adds up to ten levels whose targets are the base steps times 1..10, stopping at 100 entries.
    public final void fillEntries(int level, int counts, int days, long time) {
        int multiplier = 1;
        while (true) {
            int levelCounts = counts * multiplier;
            long levelTime = time * multiplier;
            int levelDays = days * multiplier;
            ArrayList<LevelData> entries = this.entries;
            // Example: fillEntries(4, 500, 3, 60000) with an empty list adds levels 4 to 13, with
            // counts 500 to 5000, days 3 to 30 and time 60000 to 600000.
            entries.add(new LevelData(level, levelCounts, levelTime, levelDays, 256));
            level++;
            // The size check runs after the add, so a list that already holds 100 or more rows
            // still gets one more; a list holding 95 gets 5.
            if (entries.size() >= 100 || multiplier == 10) {
                return;
            }
            multiplier++;
        }
    }

    /** The interstitial before the level requirements open (DispatchingFunction1 kind 12). */
    public final AdManager getActionHelper() {
        // Creating the AdManager is deferred until the first call here.
        return lazyDefault.getValue();
    }

    @Override
    public void onClick(View v) {
        // A null view gives a null id, so neither branch runs.
        Integer id = v != null ? v.getId() : null;
        if (id != null && id == R.id.imgBackAchvement) {
            // Goes through the dispatcher instead of calling finish, so the registered
            // BackPressCallback decides what back does.
            getOnBackPressedDispatcher().onBackPressed();
        } else if (id != null && id == R.id.imgPrimiumAchievement) {
            startActivity(new Intent(this, PremiumActivity.class));
        }
    }
}
