/*
 * Holder for the theme row at position 0 of ThemeAdapter. It keeps its binding, the adapter and
 * the theme click callback, and the debounced listener set in onBindViewHolder receives this
 * holder and its adapter.
 */
package app.lansalor.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemThemeBinding;

public final class ThemeSelectionViewHolder extends RecyclerView.ViewHolder {
    public final ItemThemeBinding binding;
    public final kotlin.jvm.functions.Function0 itemClickTheme;
    public final ThemeAdapter adapter;

    public ThemeSelectionViewHolder(ThemeAdapter themeAdapter, ItemThemeBinding binding, kotlin.jvm.functions.Function0 itemClickTheme) {
        super(binding.root);
        this.adapter = themeAdapter;
        this.binding = binding;
        this.itemClickTheme = itemClickTheme;
    }
}
