/*
 * Click handler that starts AchievementsActivty from the context held by its owning LevelsAdapter.
 * The constructor's mode picks a branch, but both branches start the same activity.
 */
package app.ui.levels;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elrorex.tasbeehhcounter.analysis.ui.activitess.AchievementsActivty;

public final class AchievementsClickListener implements View.OnClickListener {
    public final LevelsAdapter owner;
    public final int mode;

    public AchievementsClickListener(LevelsAdapter owner, int mode) {

        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {

        // Mode 0 takes the first branch. Any other value first reads
        // ProgressViewHolder.DEFAULT_VALUE and then starts the activity the same way.
        switch (this.mode) {
            case 0: {
                LevelsAdapter adapter = owner;
                Context context = adapter.context;
                context.startActivity(new Intent(context, AchievementsActivty.class));
                break;
            }
            default: {
                // Reading the field loads ProgressViewHolder
                int defaultValue = ProgressViewHolder.DEFAULT_VALUE;
                Context context  =owner.context;
                context.startActivity(new Intent(context,AchievementsActivty.class));
                return;
            }

        }
    }
}
