/*
 * Shows the streak screen: a layout with an image, an animation view and a recycler. onCreate
 * wires back to finish, attaches StreakClickListener kinds 0 and 1 to the image and the animation,
 * stores the DAO, and gives the recycler a vertical list with an empty WeekDayAdapter. It then
 * launches StreakLoader on the main dispatcher with this activity, after those fields are set.
 */
package com.elrorex.tasbeehhcounter.analysis.ui.activitess;

import app.util.PrayerAlarmUtils;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.elrorex.tasbeehhcounter.common.dataase.AppDatabase;


import base.BaseActivity;

import app.profile.ActivityBinder;
import app.profile.StreakClickListener;
import app.profile.StreakLoader;

import app.ui.binding.LottieLayoutBinding;
import app.ui.levels.WeekDayAdapter;

import dao.TasbeehDao;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class AnalysisStreakActivity extends BaseActivity {
    public static final int DEFAULT_STATE;
    public static final int INITIAL_INDEX = 0;
    /**
     * ActivityBinder kind 1 yields the LottieLayoutBinding used here; it is created once, on first
     * access.
     */
    public final Lazy<Object> bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityBinder(this, 1));
    public WeekDayAdapter adapter;
    public TasbeehDao lansalorDao;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(((LottieLayoutBinding) this.bindingLazy.getValue()).root);
        LottieLayoutBinding afterLastBinding = (LottieLayoutBinding) this.bindingLazy.getValue();
        // A plain finish on back, enabled from the start, with no extra state to save.
        final OnBackPressedCallback backPressHandler = new OnBackPressedCallback(true) { public void handleOnBackPressed() { finish(); } };
        getOnBackPressedDispatcher().addCallback(this, backPressHandler);

        // The same listener class is given this activity and a kind number: 0 for the image and 1
        // for the animation.
        afterLastBinding.image.setOnClickListener(new StreakClickListener(this, 0));

        ((LottieLayoutBinding) this.bindingLazy.getValue()).animation.setOnClickListener(new StreakClickListener(this, 1));

        AppDatabase afterLastDaoInstance = AppDatabase.SCHEMA_RANGE.getInstance(this);
        TasbeehDao weeklyDao = afterLastDaoInstance.weeklyDao();
        this.lansalorDao = weeklyDao;
        ((LottieLayoutBinding) this.bindingLazy.getValue()).recycler.setLayoutManager(new LinearLayoutManager(this, 1, false));
        WeekDayAdapter newAdapter = new WeekDayAdapter();
        // Starts with an empty list so the adapter has a non-null items list until something
        // replaces it.
        newAdapter.items = CollectionsKt.emptyList();
        this.adapter = newAdapter;

        RecyclerView recyclerView = ((LottieLayoutBinding) this.bindingLazy.getValue()).recycler;
        WeekDayAdapter weekDayAdapter = this.adapter;
        WeekDayAdapter weekDayAdapter1 = null;
        // adapter was assigned just above, so the throwing branch is not taken on this path; it
        // only guards the field read.
        if (weekDayAdapter != null) {
            weekDayAdapter1 = weekDayAdapter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        recyclerView.setAdapter(weekDayAdapter1);
        // Runs after lansalorDao and adapter are assigned, so the loader, which gets this
        // activity, finds both set.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new StreakLoader(this, null));
    }
}
