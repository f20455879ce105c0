/*
 * Posts level adapter work for the achievements screen to the UI thread; the mode chosen at
 * construction picks between only refreshing the adapter and first attaching it to rvLevels.
 * AchievementsLoader posts mode 1 once the adapter exists and mode 0 after the levels are rebuilt.
 */
package app.profile;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.levels.LevelAdapter;

import com.elrorex.tasbeehhcounter.analysis.ui.activitess.AchievementsActivty;

import kotlin.jvm.internal.Intrinsics;

public final class AchievementsUpdateTask implements Runnable {
    /**
     * 0 only refreshes; every other value attaches and then refreshes.
     */
    public final int mode;

    public final AchievementsActivty activity;

    public AchievementsUpdateTask(AchievementsActivty achievementsActivty, int i2) {
        this.mode = i2;
        this.activity = achievementsActivty;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                AchievementsActivty achievementsActivty = this.activity;
                int i2 = AchievementsActivty.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(achievementsActivty, "this$0");
                // achievementHelper must be assigned before this task runs, otherwise it throws an
                // UninitializedPropertyAccessException.
                LevelAdapter g0_2Var = achievementsActivty.achievementHelper;
                if (g0_2Var != null) {
                    g0_2Var.notifyDataSetChanged();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("levelsAdapter");
                    throw null;
                }
            default:
                AchievementsActivty achievementsActivty2 = this.activity;
                int i3 = AchievementsActivty.INITIAL_INDEX;
                RecyclerView recyclerView = achievementsActivty2.getBinding().rvLevels;
                LevelAdapter levelAdapter = achievementsActivty2.achievementHelper;
                if (levelAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("levelsAdapter");
                    throw null;
                }
                // Attaching comes before the refresh, so the refresh reaches an adapter already
                // bound to the list view.
                recyclerView.setAdapter(levelAdapter);
                LevelAdapter g0_2Var2 = achievementsActivty2.achievementHelper;
                if (g0_2Var2 != null) {
                    g0_2Var2.notifyDataSetChanged();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("levelsAdapter");
                    throw null;
                }
        }
    }
}
