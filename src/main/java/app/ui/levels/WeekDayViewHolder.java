/*
 * Row holder for WeekDayAdapter that keeps the AutoTikDialogBinding and its adapter. The binding's
 * cardView is cast to LinearLayout for the item view, so it must be one.
 */
package app.ui.levels;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AutoTikDialogBinding;

public final class WeekDayViewHolder extends RecyclerView.ViewHolder {

    public final AutoTikDialogBinding binding;
    public final WeekDayAdapter adapter;

    public WeekDayViewHolder(WeekDayAdapter weekDayAdapter, AutoTikDialogBinding binding) {
        super((LinearLayout) binding.cardView);
        this.binding=binding;
        this.adapter=weekDayAdapter;
    }

}
