/*
 * Holds the binding for the customized-theme row that ThemeAdapter2 creates for view type 0, using
 * the binding's root as the item view.
 */
package app.lansalor.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AdLayoutBinding;

public final class CustomizedThemeViewHolder extends RecyclerView.ViewHolder {
   public final AdLayoutBinding binding;

   public CustomizedThemeViewHolder(AdLayoutBinding binding) {
      super((ConstraintLayout)binding.root);
      this.binding = binding;
   }
}
