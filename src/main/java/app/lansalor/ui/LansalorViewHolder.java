package app.lansalor.ui;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AutoTikDialogBinding;

/**
 * Holds one lansalor row's binding. The item view given to RecyclerView is the binding's card view.
 */
public final class LansalorViewHolder extends RecyclerView.ViewHolder {
   public final AutoTikDialogBinding binding;

   public LansalorViewHolder(AutoTikDialogBinding binding) {
      super(layoutOf(binding));
      this.binding = binding;
   }

   // Every binding variant uses its root view as the item layout.
   private static ConstraintLayout layoutOf(AutoTikDialogBinding binding) {
      int type = binding.type;
      ViewGroup root = binding.cardView;
      ConstraintLayout layout;
      // Both branches do the same cast, so every type yields the card view. A card view that is
      // not a ConstraintLayout throws ClassCastException.
      switch(type) {
      case 1:
         layout = (ConstraintLayout)root;
         break;
      default:
         layout = (ConstraintLayout)root;
      }

      return layout;
   }
}
