/*
 * Row holder that keeps a LevelItemBinding and the LevelsAdapter that made it; the binding's root
 * view becomes the holder's item view.
 */
package app.ui.levels;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LevelItemBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final LevelItemBinding binding;

    public final LevelsAdapter adapter;

    public ItemViewHolder(LevelsAdapter adapter, LevelItemBinding binding) {
        super(binding.rootView);
        this.adapter=(adapter);
        this.binding = binding;
    }
}
