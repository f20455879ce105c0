/*
 * Feeds a RecyclerView of level cards plus one text row, driven by the levels list.
 * getItemViewType marks position 3 as view type 0, so onCreateViewHolder inflates the text layout
 * for that position and the level layout for every other one, checking required children and
 * throwing on the first missing id. onBindViewHolder then fills each holder. The text row gets a
 * click listener on its card. Level rows show the expanded panel with stored progress only at
 * adapter position 0, and the collapsed panel with level 2 or 3 labels at positions 1 and 2.
 */
package app.ui.levels;

import views.ViewFinder;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.elrorex.tasbeehhcounter.common.dataase.AppDatabase;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import app.lansalor.async.ComponentFactory;
import app.ui.binding.AutoTikDialogBinding;
import app.ui.binding.LevelItemBinding;
import model.LevelData;
import zikr.DailyZikrCount;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LevelsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Raw list whose size drives getItemCount. onBindViewHolder casts each level row's element to
     * LevelData, so any other element type throws ClassCastException.
     */
    public final List levels;

    /**
     * Rejects a null levels list through Kotlin's intrinsics check. The context is stored without
     * a check and is later used for inflation and string lookups.
     */
    public LevelsAdapter(Context ctx, ArrayList levels, ComponentFactory listener) {
        Intrinsics.checkNotNullParameter(levels, "levels");
        this.context = ctx;
        this.levels = levels;
    }

    @Override
    public final int getItemCount() {
        return this.levels.size();
    }

    // The fourth row is the plain text item, every other row is a level card.
    @Override
    public final int getItemViewType(int position) {
        return position == 3 ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The holder class follows the view type chosen in onCreateViewHolder, so position 3
        // arrives here as a ProgressViewHolder.
        if (holder instanceof ProgressViewHolder) {
            ProgressViewHolder progressHolder = (ProgressViewHolder) holder;
            LevelsAdapter levelsAdapter = progressHolder.adapter;
            // The listener goes on the card from getCardView, which casts the binding's root.
            // onCreateViewHolder built that binding with type 4 around the inflated text row, so
            // the cast succeeds as long as that layout's root is a CardView.
            progressHolder.binding.getCardView().setOnClickListener(new AchievementsClickListener(levelsAdapter, 1));
        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder2 = (ItemViewHolder) holder;
            LevelsAdapter levelsAdapter2 = viewHolder2.adapter;
            // Only checks that the element at this position is non-null; the level's own fields
            // are not read here.
            Intrinsics.checkNotNullParameter((LevelData) this.levels.get(position), "level");
            // Uses getAdapterPosition rather than the position argument, so the branch follows the
            // holder's current place in the adapter.
            if (holder.getAdapterPosition() == 0) {
                viewHolder2.binding.tvTarget.setText(levelsAdapter2.context.getString(R.string.level_1));
                Context ctx = levelsAdapter2.context;
                viewHolder2.binding.tvDailyTarget.setText(ctx.getString(R.string._5k));
                // Visibility 0 is VISIBLE and 8 is GONE. The first row shows the selected panel
                // and hides the unselected one, and every other level row does the reverse.
                viewHolder2.binding.clMain.setVisibility(0);
                viewHolder2.binding.clUnselected.setVisibility(8);
                for (DailyZikrCount dailyCount : (ArrayList<DailyZikrCount>) AppDatabase.SCHEMA_RANGE.getInstance(ctx).weeklyDao().getAll()) {
                    int count = dailyCount.count;
                }
                // Progress is read from the private "lansalor_prefs" file (mode 0). The value is 0
                // if "combinedProgress" was never written.
                SharedPreferences prefs = ctx.getSharedPreferences("lansalor_prefs", 0);
                Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
                int combinedProgress = prefs.getInt("combinedProgress", 0);
                // Example: a stored value of 45 shows "45%" and sets the circular indicator to 45.
                // The indicator's maximum is not changed here, so the percent reading assumes its
                // layout maximum.
                String text = combinedProgress + "%";
                viewHolder2.binding.textprogress.setText(text);
                viewHolder2.binding.progreeBar.setProgress(combinedProgress);
            } else {
                viewHolder2.binding.clMain.setVisibility(8);
                viewHolder2.binding.clUnselected.setVisibility(0);
            }
            // Only positions 1 and 2 get unselected labels here. Rows beyond 2 keep whatever text
            // their views already hold, since holders are recycled.
            if (holder.getAdapterPosition() == 1) {
                viewHolder2.binding.tvTargetUn.setText(levelsAdapter2.context.getString(R.string.level_2));
                viewHolder2.binding.tvDailyTargetUn.setText(levelsAdapter2.context.getString(R.string._10klevles));
            }
            if (holder.getAdapterPosition() == 2) {
                viewHolder2.binding.tvTargetUn.setText(levelsAdapter2.context.getString(R.string.level_3));
                viewHolder2.binding.tvDailyTargetUn.setText(levelsAdapter2.context.getString(R.string._20k));
            }
            // Applied to every level row, including the selected first one. The second argument 0
            // tells it apart from the text row's listener, which uses 1.
            viewHolder2.itemView.setOnClickListener(new AchievementsClickListener(levelsAdapter2, 0));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context ctx = this.context;
        // View type 0 comes only from position 3, per getItemViewType.
        if (viewType == 0) {
            View view = LayoutInflater.from(ctx).inflate(R.layout.textview_levels_layout, parent, false);
            // missingId is updated before each lookup, so the exception after the checks names the
            // first absent view.
            int missingId = R.id.clMain;
            ConstraintLayout clMain = (ConstraintLayout) ViewFinder.findChildViewById(R.id.clMain, view);
            if (clMain != null) {
                missingId = R.id.clTop;
                ConstraintLayout clTop = (ConstraintLayout) ViewFinder.findChildViewById(R.id.clTop, view);
                if (clTop != null) {
                    missingId = R.id.tvTarget;
                    TextView tvTarget = (TextView) ViewFinder.findChildViewById(R.id.tvTarget, view);
                    if (tvTarget != null) {
                        // The inflated row root is cast to CardView and wrapped with type 4, so
                        // both getRoot and getCardView return that card. clMain, clTop and
                        // tvTarget fill the cancel, save and input slots by position.
                        AutoTikDialogBinding binding = new AutoTikDialogBinding((CardView) view, clMain, clTop, tvTarget, 4);
                        return new ProgressViewHolder(this, binding);
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            View view = LayoutInflater.from(ctx).inflate(R.layout.levels_layout, parent, false);
            int missingId = R.id.clMain;
            // Labeled block: each failed lookup breaks out to the exception below, with missingId
            // naming the view, and passing every check returns from inside the block.
            findViews:
            {
                ConstraintLayout clMain = (ConstraintLayout) ViewFinder.findChildViewById(R.id.clMain, view);
                if (clMain == null) {
                    break findViews;
                }
                missingId = R.id.clTop;
                // Some views are only checked for presence and not kept. Their absence from the
                // layout still makes creating the holder fail immediately.
                if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.clTop, view) == null) {
                    break findViews;
                }
                missingId = R.id.clTopUnSelected;
                if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.clTopUnSelected, view) == null) {
                    break findViews;
                }
                missingId = R.id.clUnselected;
                ConstraintLayout clUnselected = (ConstraintLayout) ViewFinder.findChildViewById(R.id.clUnselected, view);
                if (clUnselected == null) {
                    break findViews;
                }
                missingId = R.id.imgCrown;
                if ((ImageView) ViewFinder.findChildViewById(R.id.imgCrown, view) == null) {
                    break findViews;
                }
                missingId = R.id.imgCrownUn;
                if ((ImageView) ViewFinder.findChildViewById(R.id.imgCrownUn, view) == null) {
                    break findViews;
                }
                missingId = R.id.imgStars;
                if ((ImageView) ViewFinder.findChildViewById(R.id.imgStars, view) == null) {
                    break findViews;
                }
                missingId = R.id.imgStarsSecond;
                if ((ImageView) ViewFinder.findChildViewById(R.id.imgStarsSecond, view) == null) {
                    break findViews;
                }
                missingId = R.id.imgStarsSecondUn;
                if ((ImageView) ViewFinder.findChildViewById(R.id.imgStarsSecondUn, view) == null) {
                    break findViews;
                }
                missingId = R.id.imgStarsThird;
                if ((ImageView) ViewFinder.findChildViewById(R.id.imgStarsThird, view) == null) {
                    break findViews;
                }
                missingId = R.id.imgStarsThirdUn;
                if ((ImageView) ViewFinder.findChildViewById(R.id.imgStarsThirdUn, view) == null) {
                    break findViews;
                }
                missingId = R.id.imgStarsUn;
                if ((ImageView) ViewFinder.findChildViewById(R.id.imgStarsUn, view) == null) {
                    break findViews;
                }
                missingId = R.id.progreeBar;
                CircularProgressIndicator progreeBar = (CircularProgressIndicator) ViewFinder.findChildViewById(R.id.progreeBar, view);
                if (progreeBar == null) {
                    break findViews;
                }
                missingId = R.id.progreeBarUnSeelcted;
                if ((CircularProgressIndicator) ViewFinder.findChildViewById(R.id.progreeBarUnSeelcted, view) == null) {
                    break findViews;
                }
                missingId = R.id.textprogress;
                TextView textprogress = (TextView) ViewFinder.findChildViewById(R.id.textprogress, view);
                if (textprogress == null) {
                    break findViews;
                }
                missingId = R.id.textprogressUnSelected;
                if ((TextView) ViewFinder.findChildViewById(R.id.textprogressUnSelected, view) == null) {
                    break findViews;
                }
                missingId = R.id.tvDailyTarget;
                TextView tvDailyTarget = (TextView) ViewFinder.findChildViewById(R.id.tvDailyTarget, view);
                if (tvDailyTarget == null) {
                    break findViews;
                }
                missingId = R.id.tvDailyTargetUn;
                TextView tvDailyTargetUn = (TextView) ViewFinder.findChildViewById(R.id.tvDailyTargetUn, view);
                if (tvDailyTargetUn == null) {
                    break findViews;
                }
                missingId = R.id.tvShowMore;
                if ((TextView) ViewFinder.findChildViewById(R.id.tvShowMore, view) == null) {
                    break findViews;
                }
                missingId = R.id.tvTarget;
                TextView tvTarget = (TextView) ViewFinder.findChildViewById(R.id.tvTarget, view);
                if (tvTarget == null) {
                    break findViews;
                }
                missingId = R.id.tvTargetUn;
                TextView tvTargetUn = (TextView) ViewFinder.findChildViewById(R.id.tvTargetUn, view);
                if (tvTargetUn == null) {
                    break findViews;
                }
                // Passes nine of the looked-up views on. The binding's root is the inflated row
                // cast to CardView, so the levels layout must have a CardView root.
                LevelItemBinding binding2 = new LevelItemBinding((CardView) view, clMain, clUnselected, progreeBar, textprogress,
                        tvDailyTarget, tvDailyTargetUn, tvTarget, tvTargetUn);
                return new ItemViewHolder(this, binding2);
            }
            // missingId here is the last id assigned before the break, which is the view that was
            // not found.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
