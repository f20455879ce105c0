/*
 * Holds one gradient row of ThemeAdapter: its ItemThemeBinding, whose root becomes the row view,
 * plus the owning adapter and the gradient callback. The click wrapper set in onBindViewHolder
 * receives this holder.
 */
package app.lansalor.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemThemeBinding;

public final class GradientViewHolder extends RecyclerView.ViewHolder {
    public final ItemThemeBinding binding;
    public final kotlin.jvm.functions.Function1 onGradientSelected;
    public final ThemeAdapter adapter;

    public GradientViewHolder(ThemeAdapter themeAdapter, ItemThemeBinding binding, kotlin.jvm.functions.Function1 onGradientSelected) {
        super(binding.root);
        this.adapter = themeAdapter;
        this.binding = binding;
        this.onGradientSelected = onGradientSelected;
    }
}
