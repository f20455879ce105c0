/*
 * Row holder that keeps an AutoTikDialogBinding and its LevelsAdapter, with the binding's card
 * view as the item view.
 */
package app.ui.levels;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AutoTikDialogBinding;

public final class ProgressViewHolder extends RecyclerView.ViewHolder {

    public final AutoTikDialogBinding binding;
    public final LevelsAdapter adapter;

    /**
     * Assigned 0 in the static block below, so every read returns 0.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public ProgressViewHolder(LevelsAdapter levelsAdapter, AutoTikDialogBinding binding) {
        super(binding.getCardView()   );
        this.binding=(binding);
        this.adapter=(levelsAdapter);
    }
}
