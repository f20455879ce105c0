package com.elrorex.tasbeehhcounter.analysis.ui.activitess;

import android.os.Bundle;

import androidx.fragment.app.p0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ci.f_2;
import ci.g_2;

import com.elrorex.tasbeehhcounter.common.dataase.AppDatabase;

import di.n_2;

import base.BaseActivity;

import app.profile.ActivityBinder;
import app.profile.StreakClickListener;
import app.profile.StreakLoader;

import app.ui.binding.LottieLayoutBinding;
import app.ui.levels.WeekDayAdapter;
import app.util.PrayerAlarmUtils;

import dao.TasbeehDao;

import fi.a_2;

import wi.e0_2;
import wi.n0_2;

public final class AnalysisStreakActivity extends BaseActivity {
    public static final int DEFAULT_STATE;
    public final f_2 bindingLazy = PrayerAlarmUtils.createLazyDelegate(g_2.NONE, new ActivityBinder(this, 1));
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
        // Tied to this activity's lifecycle, so the handler is removed on destroy and only
        // intercepts back presses while the activity is started.
        final p0_2 backPressHandler = new p0_2(this, 1);
        getOnBackPressedDispatcher().addCallback(this, backPressHandler);

        afterLastBinding.image.setOnClickListener(new StreakClickListener(this, 0));

        ((LottieLayoutBinding) this.bindingLazy.getValue()).animation.setOnClickListener(new StreakClickListener(this, 1));

        AppDatabase afterLastDaoInstance = AppDatabase.SCHEMA_RANGE.getInstance(this);
        TasbeehDao weeklyDao = afterLastDaoInstance.weeklyDao();
        a_2.j(weeklyDao, "<set-?>");
        this.lansalorDao = weeklyDao;
        ((LottieLayoutBinding) this.bindingLazy.getValue()).recycler.setLayoutManager(new LinearLayoutManager(1));
        WeekDayAdapter newAdapter = new WeekDayAdapter();
        newAdapter.items = n_2.b;
        // The adapter is assigned just above, so the null branch below is not reached on this
        // path.
        this.adapter = newAdapter;

        RecyclerView recyclerView = ((LottieLayoutBinding) this.bindingLazy.getValue()).recycler;
        WeekDayAdapter weekDayAdapter = this.adapter;
        WeekDayAdapter weekDayAdapter1 = null;
        if (weekDayAdapter != null) {
            weekDayAdapter1 = weekDayAdapter;
        } else {
            a_2.a0("adapter");
        }
        // The adapter is attached before StreakLoader is launched.
        recyclerView.setAdapter(weekDayAdapter1);
        e0_2.B(e0_2.c(n0_2.b), null, 0, new StreakLoader(this, null), 3);
    }
}
