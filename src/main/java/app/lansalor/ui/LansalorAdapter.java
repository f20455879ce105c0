/*
 * Adapts a list of ColorOption entries to RecyclerView rows inflated from round_lansalor_layout.
 * onCreateViewHolder checks that the row's three required views exist, wraps them in an
 * AutoTikDialogBinding and hands it to a LansalorViewHolder. onBindViewHolder then sets the row's
 * image, attaches a click listener and shows the check or lock icon from values read through a new
 * AppPrefs. isDigital chooses which stored preferences decide the selected row.
 */
package app.lansalor.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.lansalor.support.AppPrefs;
import app.lansalor.async.DispatchingFunction1;
import app.ui.binding.AutoTikDialogBinding;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;
import customization.ColorOption;

import java.util.List;

public final class LansalorAdapter extends RecyclerView.Adapter {
   public final Context context;
   public final kotlin.jvm.functions.Function1 callback;
   public final boolean isDigital;
   /**
    * Indexed directly by adapter position, with no header offset.
    */
   public final List items;

   public LansalorAdapter(FragmentActivity activity, List list, boolean isDigital, DispatchingFunction1 callback) {
      this.items = list;
      this.isDigital = isDigital;
      this.callback = callback;
      this.context = activity;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because onCreateViewHolder only ever returns LansalorViewHolder.
      LansalorViewHolder lansalorHolder = (LansalorViewHolder)holder;
      ColorOption colorOption = (ColorOption)this.items.get(position);
      ((ImageView)lansalorHolder.binding.saveButton).setImageResource(colorOption.background);
      // A fresh AppPrefs is built on each bind, so a rebind reflects whatever was last stored.
      AppPrefs appPrefs = new AppPrefs(this.context);
      ((ConstraintLayout)lansalorHolder.binding.cancelButton).setOnClickListener(new OptionClickListener(appPrefs, position, this, 0));
      ImageView selectedIcon = (ImageView)lansalorHolder.binding.inputField;
      SharedPreferences _cPrefs = appPrefs.prefs;
      boolean _isDigital = isDigital;
      boolean _isLansalorUnused = false;
      boolean _isLansalorSelected = false;
      // Digital mode compares with getPosition() and free mode with getLansalorTheme(). With the
      // customise-theme flag set, no row is marked selected in either mode.
      if(_isDigital) {
         boolean isCustomizeThemeUsed = appPrefs.isHomeCustomiseTheme();
         _isLansalorUnused = !isCustomizeThemeUsed && !_cPrefs.getBoolean("digital_lansalor", true);
         _isLansalorSelected = _isLansalorUnused && appPrefs.getPosition() == position;
      } else  {
         boolean isCustomizeThemeUsed = _cPrefs.getBoolean("free_customise_theme", false);
         if (!isCustomizeThemeUsed) {
             _isLansalorUnused = !_cPrefs.getBoolean("free_lansalor", false);
             _isLansalorSelected = _isLansalorUnused && appPrefs.getLansalorTheme() == position;
         }
     }
      // _isLansalorSelected already requires _isLansalorUnused, so this equals _isLansalorSelected
      // alone.
      boolean isSelected = _isLansalorUnused && _isLansalorSelected;
      if (isSelected){
          selectedIcon.setVisibility(View.VISIBLE);
      }else{
          selectedIcon.setVisibility(View.GONE);
      }
      boolean isPremium = appPrefs.isUserPremium();
      // For users who are not premium, positions 0 to 3 stay open; from position 4 on, the icon is
      // forced visible with the lock image, even if the row is not selected.
      if (!isPremium && position > 3) {
          selectedIcon.setVisibility(View.VISIBLE);
          selectedIcon.setImageResource(2131231366);
      }else{
          // The check image is set again here because a recycled holder may still carry the lock
          // image.
          selectedIcon.setImageResource(2131231440);
      }
   }
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
      // The row is not attached to the parent here, because RecyclerView attaches item views
      // itself.
      View view = LayoutInflater.from(this.context).inflate(R.layout.round_lansalor_layout, parent, false);
      // missingId is moved to each id just before its lookup, so the exception names the first
      // view that is absent.
      int missingId = R.id.clLansalor;
      ConstraintLayout clLansalor = (ConstraintLayout)view.findViewById(R.id.clLansalor);
      if (clLansalor != null) {
          missingId = R.id.imgBackGround;
          ImageView imgBackGround = (ImageView)view.findViewById(R.id.imgBackGround);
         if (imgBackGround != null) {
            missingId = R.id.imgCheck;
            ImageView imgCheck = (ImageView)view.findViewById(R.id.imgCheck);
            if (imgCheck != null) {
                // Built only after all three lookups succeed; the value 3 is passed along with the
                // root and the found views.
                AutoTikDialogBinding binding = new AutoTikDialogBinding((ConstraintLayout) view, clLansalor, imgBackGround, imgCheck, 3);
                return new LansalorViewHolder(binding);
            }
         }
      }

       // Reached only when a lookup returned null; the id is turned into its resource name for the
       // message.
       String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
