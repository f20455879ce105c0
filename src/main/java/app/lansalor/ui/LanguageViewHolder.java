/*
 * Row holder for LanguageAdapter. It keeps the ContinueTimeDialogBinding that onBindViewHolder
 * fills, and that binding's card view is the row's item view.
 */
package app.lansalor.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ContinueTimeDialogBinding;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final ContinueTimeDialogBinding binding;

    public LanguageViewHolder(ContinueTimeDialogBinding continueTimeDialogBinding) {
        super(continueTimeDialogBinding.getCardView());
        this.binding = continueTimeDialogBinding;
    }
}
