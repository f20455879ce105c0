/*
 * Holds the binding for one theme row in ThemeAdapter2 and hands RecyclerView the binding's root
 * as the item view.
 */
package app.lansalor.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ThemeItemBinding;

public final class ThemeItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
   public final ThemeItemBinding binding;

   @Override
   public void onClick(View view) {
   }

   public ThemeItemViewHolder(ThemeItemBinding binding) {
      super(binding.root);
      this.binding = binding;
   }
}
