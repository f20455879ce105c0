/*
 * Row holder for ImageCountAdapter. It keeps the ConfirmDialogBinding, whose CardView root is the
 * row, and the adapter, which the click wrapper set in onBindViewHolder receives.
 */
package app.lansalor.ui;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ConfirmDialogBinding;

public final class ImageCountViewHolder extends RecyclerView.ViewHolder {
    public final ConfirmDialogBinding binding;
    public final ImageCountAdapter adapter;

    public ImageCountViewHolder(ImageCountAdapter imageCountAdapter, ConfirmDialogBinding binding) {
        super((CardView) binding.root);
        this.adapter = imageCountAdapter;
        this.binding = binding;
    }
}
