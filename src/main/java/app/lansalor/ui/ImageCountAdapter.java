/*
 * Shows one selectable card per IconSet, drawing its counter, decrement and reset images and a
 * selection mark on the row whose position equals selectedPosition. onCreateViewHolder checks that
 * the layout holds every needed child before wrapping them in a ConfirmDialogBinding and an
 * ImageCountViewHolder. onBindViewHolder fills that binding and attaches a click wrapper that
 * receives the adapter and the holder.
 */
package app.lansalor.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.onboarding.ViewClickWrapper;
import app.ui.binding.ConfirmDialogBinding;
import callback.GradientCallback;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;
import customization.IconSet;
import views.ViewFinder;

import java.util.List;

public final class ImageCountAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<IconSet> list;
    public final kotlin.jvm.functions.Function1 onItemClick;
    /**
     * Starts at -1, which matches no position because positions start at 0, so no row shows the
     * selection mark until this field is set.
     */
    public int selectedPosition;

    public ImageCountAdapter(Context context, List<IconSet> list, GradientCallback gradientCallback) {
        this.context = context;
        this.list = list;
        this.onItemClick = gradientCallback;
        this.selectedPosition = -1;
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ImageCountViewHolder holder = (ImageCountViewHolder) viewHolder;
        final IconSet iconSet = this.list.get(position);
        // The selected row sets imgSelected to 0 (VISIBLE) and every other row sets it to 4
        // (INVISIBLE). INVISIBLE keeps the mark's space, so selected and unselected cards stay the
        // same size.
        final boolean isSelected = position == this.selectedPosition;
        ConfirmDialogBinding confirmDialogBinding = holder.binding;
        ((ImageView) confirmDialogBinding.imgCounter).setImageResource(iconSet.counterIcon);
        ((ImageView) confirmDialogBinding.imgDecCount).setImageResource(iconSet.decrementBackground);
        ((ImageView) confirmDialogBinding.imgCountReset).setImageResource(iconSet.resetBackground);
        ((ImageView) confirmDialogBinding.imgSelected).setVisibility(isSelected ? 0 : 4);

        ((CardView) confirmDialogBinding.root).setOnClickListener(new ViewClickWrapper(4, holder.adapter, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.customized_img_layout, viewGroup, false);
        // missingId is moved to each id just before that id is looked up, so when a lookup returns
        // null the chain stops and the exception names that id. For example, if imgDecCount is
        // absent, the message carries imgDecCount's resource name.
        int missingId = R.id.imgCOuntReset;
        ImageView imgCountReset = (ImageView) ViewFinder.findChildView(missingId, inflate);
        if (imgCountReset != null) {
            missingId = R.id.imgCounter;
            ImageView imgCounter = (ImageView) ViewFinder.findChildView(missingId, inflate);
            if (imgCounter != null) {
                missingId = R.id.imgDecCount;
                ImageView imgDecCount = (ImageView) ViewFinder.findChildView(missingId, inflate);
                if (imgDecCount != null) {
                    missingId = R.id.imgSelected;
                    ImageView imgSelected = (ImageView) ViewFinder.findChildView(missingId, inflate);
                    if (imgSelected != null) {
                        missingId = R.id.relativeLaouty;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildView(missingId, inflate);
                        if (constraintLayout != null) {
                            // The inflated root is cast to CardView, so the layout's root must be
                            // a CardView or this line throws ClassCastException.
                            return new ImageCountViewHolder(this, new ConfirmDialogBinding((CardView) inflate, imgCountReset, imgCounter, imgDecCount, imgSelected, constraintLayout, 0));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
