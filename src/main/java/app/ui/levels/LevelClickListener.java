/*
 * Handles a tap on one level row, using the level's flags captured at bind time. A current level
 * calls the adapter's stored callback with the row position. A level not yet achieved opens a
 * dialog. An achieved level switches the row to its selected layout.
 */
package app.ui.levels;

import views.ViewFinder;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.profile.DialogDismissListener;

import app.ui.binding.LevelItemBinding;


import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import kotlin.jvm.functions.Function1;

import model.LevelData;

public final class LevelClickListener implements View.OnClickListener {
    public final LevelData level;
    public final LevelAdapter adapter;
    public final int position;
    public final LevelViewHolder holder;

    public LevelClickListener(LevelData level, LevelAdapter adapter, int position, LevelViewHolder holder) {
        this.level = level;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

      @Override
      public final void onClick(View view) {
        LevelData level = this.level;
        LevelAdapter adapter = this.adapter;
        LevelViewHolder holder = this.holder;
        // Current is checked first, so a level flagged both current and achieved calls the
        // callback. extra must be a Function1, which LevelAdapter's type-0 constructor supplies.
        if (level.current) {
            ((Function1) adapter.extra).invoke(position );
            return;
        }
        if (!level.achieved) {
            LayoutInflater from = LayoutInflater.from(adapter.context);
            // With a null parent, the root's XML layout params are not applied; the dialog's
            // content view sizes it instead.
            View dialogView = from.inflate(R.layout.level_uncomplete_dialogue_layout, (ViewGroup) null, false);
            // missingId tracks each lookup, so the exception names the first view absent from the
            // dialog layout.
            int missingId = R.id.butnYess;
            Button button = (Button) ViewFinder.findChildViewById(R.id.butnYess, dialogView);
            if (button != null) {
                missingId = R.id.tvDesc;
                TextView tvDesc = (TextView) ViewFinder.findChildViewById(R.id.tvDesc, dialogView);
                if (tvDesc != null) {
                    missingId = R.id.tvTime;
                    TextView tvTime = (TextView) ViewFinder.findChildViewById(R.id.tvTime, dialogView);
                    if (tvTime != null) {
                        // The dialog layout's root must be a CardView, or this cast throws.
                        CardView cardView = (CardView) dialogView;
                        Dialog dialog = new Dialog(adapter.context);
                        Window window = dialog.getWindow();
                        // A color of 0 is fully transparent, so only the card itself is drawn.
                        window.setBackgroundDrawable(new ColorDrawable(0));
                        // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before
                        // setContentView.
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(cardView);
                        dialog.create();

                        dialog.show();
                        // The yes button dismisses this dialog through DialogDismissListener.
                        button.setOnClickListener(new DialogDismissListener(dialog, 1));
                        return;
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId)));
        }
        // Changes only the views: the selected layout shows and the unselected one is removed from
        // layout.
        LevelItemBinding appGuidLayout = holder.binding;
        appGuidLayout.clMain.setVisibility(0);
        appGuidLayout.clUnselected.setVisibility(8);
    }
}
