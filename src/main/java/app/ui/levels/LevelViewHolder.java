package app.ui.levels;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LevelItemBinding;

/**
 * Row holder for level items. itemView is the binding's root view.
 */
public final class LevelViewHolder extends RecyclerView.ViewHolder {
    public final LevelItemBinding binding;

    public LevelViewHolder(LevelItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
