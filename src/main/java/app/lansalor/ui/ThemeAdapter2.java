/*
 * Shows a theme picker in which position 0 is a customized-theme row and each later position shows
 * one ShapeOption from the list, offset by one. onCreateViewHolder inflates and checks the layout
 * for the requested view type and returns a CustomizedThemeViewHolder or a ThemeItemViewHolder.
 * onBindViewHolder tells the two apart by holder class. For the first row it shows the check when
 * the customise-theme flag is on. For theme rows it sets the four images, attaches a click
 * listener and shows the check or lock icon. Both steps read state through a new AppPrefs, and
 * isDigital decides which stored flags and index apply.
 */
package app.lansalor.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.lansalor.async.DispatchingFunction1;
import app.lansalor.support.AppPrefs;
import app.firstopen.language.OnboardingClickListener;
import app.ui.binding.AdLayoutBinding;
import app.ui.binding.ThemeItemBinding;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;
import shapes.ShapeOption;

import java.util.List;

public final class ThemeAdapter2 extends RecyclerView.Adapter {
   public final  Activity activity;
   public final kotlin.jvm.functions.Function1 callback;
   public final boolean isDigital;
   public final  List items;
   /**
    * Set to 1 in the constructor, so every row after the first gets view type 1.
    */
   public final int themeViewType;

   public ThemeAdapter2( FragmentActivity activity, List list, boolean isDigital, DispatchingFunction1 callback) {
      this.items = list;
      this.isDigital = isDigital;
      this.callback = callback;
      this.themeViewType = 1;
      this.activity = activity;
   }

   // Position 0 is the customized-theme entry, so the list is shifted by one.
   @Override
   public int getItemCount() {
      // One extra slot for the customized-theme row; an empty list still shows that row.
      return this.items.size() + 1;
   }

   @Override
   public int getItemViewType(int position) {
      int viewType;
      if (position == 0) {
         viewType = 0;
      } else {
         viewType = this.themeViewType;
      }

      return viewType;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Built on each bind, so the icons follow the latest stored values.
      AppPrefs appPrefs = new AppPrefs(this.activity);
      // The holder class follows the view type, since onCreateViewHolder returns
      // CustomizedThemeViewHolder only for type 0.
      if (holder instanceof CustomizedThemeViewHolder) {
         if (position == 0) {
            boolean isCustomizeThemeUsed;
            if (this.isDigital) {
               // Digital mode reads the flag through isHomeCustomiseTheme, while free mode reads
               // the "free_customise_theme" key, which defaults to false.
               isCustomizeThemeUsed = appPrefs.isHomeCustomiseTheme();
               if (isCustomizeThemeUsed) {
                  ((ImageView)((CustomizedThemeViewHolder)holder).binding.imgCheck).setVisibility(View.VISIBLE);
               } else {
                  ((ImageView)((CustomizedThemeViewHolder)holder).binding.imgCheck).setVisibility(View.GONE);
               }
            } else {
                isCustomizeThemeUsed = appPrefs.prefs.getBoolean("free_customise_theme", false);
                if (isCustomizeThemeUsed) {
                  ((ImageView)((CustomizedThemeViewHolder)holder).binding.imgCheck).setVisibility(View.VISIBLE);
               } else {
                  ((ImageView)((CustomizedThemeViewHolder)holder).binding.imgCheck).setVisibility(View.GONE);
               }
            }

            ((ConstraintLayout)((CustomizedThemeViewHolder)holder).binding.root).setOnClickListener(new OnboardingClickListener(this, 24));
         }
      } else if (holder instanceof ThemeItemViewHolder) {
         // Turns the adapter position into a list index; for example, position 1 maps to item 0.
         int itemIndex = position - 1;
         // Despite its variable name, the entry is read as a ShapeOption.
         ShapeOption colorOption = (ShapeOption)this.items.get(itemIndex);
         ((ThemeItemViewHolder)holder).binding.imgBackGround.setImageResource(colorOption.faceImage);
         ((ThemeItemViewHolder)holder).binding.imgCounter.setImageResource(colorOption.counterIcon);
         ((ThemeItemViewHolder)holder).binding.imgReset.setBackgroundResource(colorOption.resetBackground);
         ((ThemeItemViewHolder)holder).binding.imgDecrement.setBackgroundResource(colorOption.decrementBackground);
         ((ThemeItemViewHolder)holder).binding.clLansalor.setOnClickListener(new OptionClickListener(appPrefs, position, this, 2));
         // The listener above gets the adapter position, not itemIndex, with mode 2.
         ImageView selectedIcon = ((ThemeItemViewHolder)holder).binding.imgCheck;
          SharedPreferences _cPref = appPrefs.prefs;
          boolean _isDigitalUsed = false;
          boolean _isFreeCustomizeThemeUsed = false;
          boolean _isThemeSelected = false;
          // A theme is marked only when customise theme is off and the mode's flag is true.
          // "digital_lansalor" defaults to true and "free_lansalor" to false. The stored index is
          // compared with itemIndex, not position.
          if(this.isDigital) {
              boolean isCustomiseThemeUsed = appPrefs.isHomeCustomiseTheme();
              _isDigitalUsed = !isCustomiseThemeUsed && _cPref.getBoolean("digital_lansalor", true);
              _isThemeSelected = _isDigitalUsed && appPrefs.getPosition() == itemIndex;
          }
         else  {
              boolean isCustomizeThemeUsed = _cPref.getBoolean("free_customise_theme", false);
              if (!isCustomizeThemeUsed) {
                  _isFreeCustomizeThemeUsed = _cPref.getBoolean("free_lansalor", false);
                  _isThemeSelected = _isFreeCustomizeThemeUsed && appPrefs.getLansalorTheme() == itemIndex;
              }
          }
          // Since _isThemeSelected already requires one of the two flags, this equals
          // _isThemeSelected.
          boolean isSelected = (_isDigitalUsed || _isFreeCustomizeThemeUsed)  && _isThemeSelected;
         if (isSelected){
             selectedIcon.setVisibility(View.VISIBLE);
         }else{
             selectedIcon.setVisibility(View.GONE);
         }
          boolean isPremium = appPrefs.isUserPremium();
         // For users who are not premium, positions 1 to 5 (items 0 to 4) stay open; from position
         // 6 on, the icon is forced visible with the lock image, even when the row is not
         // selected.
         if (!isPremium && position > 5) {
             selectedIcon.setVisibility(View.VISIBLE);
             selectedIcon.setImageResource(2131231366);
         } else {
             // The check image is set again here because a recycled holder may still show the
             // lock.
             selectedIcon.setImageResource(2131231440);
         }
      }

   }
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup _parent, int viewType) {
      // Each missing-id variable is moved to the id being looked up, so the exception names the
      // first absent view.
      int missingId = R.id.txtCount;
      int missingThemeId = R.id.clLansalor;

      if (viewType == 0) {
         // Not attached to the parent, because RecyclerView attaches item views itself.
         View view = LayoutInflater.from(this.activity).inflate(R.layout.customized_theme_layout, _parent, false);
         missingId = R.id.clLansalor;
         ConstraintLayout clLansalor = (ConstraintLayout)view.findViewById(R.id.clLansalor);
         if (clLansalor != null) {
            missingId = R.id.imgBackGround;
            ImageView imgBackground = (ImageView)view.findViewById(R.id.imgBackGround);
            if (imgBackground != null) {
                missingId = R.id.imgCOunter;
                ImageView imgCOunter = (ImageView)view.findViewById(R.id.imgCOunter);
               if (imgCOunter != null) {
                  missingId = R.id.imgCheck;
                   ImageView imgCheck = (ImageView)view.findViewById(R.id.imgCheck);
                  if (imgCheck != null) {
                     missingId = R.id.imgDecrement;
                     ImageView imgDecrement = (ImageView)view.findViewById(R.id.imgDecrement);
                     if (imgDecrement != null) {
                        missingId = R.id.imgReset;
                        ImageView imgReset = (ImageView)view.findViewById(R.id.imgReset);
                        if (imgReset != null) {
                           missingId = R.id.imgSettings;
                           ImageView imgSettings = (ImageView)view.findViewById(R.id.imgSettings);
                           if (imgSettings != null) {
                              missingId = R.id.imgShadow;
                              ImageView imgShadow = (ImageView)view.findViewById(R.id.imgShadow);
                              if (imgShadow != null) {
                                 missingId = R.id.tvCustomized;
                                 TextView tvCustomized = (TextView)view.findViewById(R.id.tvCustomized);
                                 if (tvCustomized != null) {
                                    missingId = R.id.txtCount;
                                    TextView txtCount = (TextView)view.findViewById(R.id.txtCount);
                                    if (txtCount != null) {
                                       // All ten views must exist, but only the root, imgCheck and
                                       // imgShadow go into the binding.
                                       AdLayoutBinding binding = new AdLayoutBinding((ConstraintLayout) view, imgCheck, imgShadow);
                                       return new CustomizedThemeViewHolder(binding);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }

           // Reached when any lookup in the chain returned null.
           String resourceName = view.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         View view = LayoutInflater.from(this.activity).inflate(R.layout.lansalor_theme_layout, _parent, false);
          // If clLansalor is missing, missingThemeId still holds its initial R.id.clLansalor, so the
          // message names it.
          ConstraintLayout clLansalor = (ConstraintLayout)view.findViewById(R.id.clLansalor);
         if (clLansalor != null) {
            missingThemeId = R.id.guideline2;
            // The guidelines are only checked for presence; none of them is kept.
            if (view.findViewById(R.id.guideline2) != null) {
               missingThemeId = R.id.guideline4;
               if (view.findViewById(R.id.guideline4) != null) {
                  missingThemeId = R.id.guideline5;
                  if (view.findViewById(R.id.guideline5) != null) {
                     missingThemeId = R.id.guidlineONe;
                     if (view.findViewById(R.id.guidlineONe) != null) {
                         missingThemeId = R.id.imgBackGround;
                         ImageView imgBackground = (ImageView)view.findViewById(R.id.imgBackGround);
                        if (imgBackground != null) {
                           missingThemeId = R.id.imgCOunter;
                           ImageView imgCOunter = (ImageView)view.findViewById(R.id.imgCOunter);
                           if (imgCOunter != null) {
                              missingThemeId = R.id.imgCheck;
                              ImageView imgCheck = (ImageView)view.findViewById(R.id.imgCheck);
                              if (imgCheck != null) {
                                 missingThemeId = R.id.imgDecrement;
                                 ImageView imgDecrement = (ImageView)view.findViewById(R.id.imgDecrement);
                                 if (imgDecrement != null) {
                                    missingThemeId = R.id.imgReset;
                                     ImageView imgReset = (ImageView)view.findViewById(R.id.imgReset);
                                    if (imgReset != null) {
                                       missingThemeId = R.id.txtCount;
                                       TextView txtCount = (TextView)view.findViewById(R.id.txtCount);
                                       if (txtCount != null) {
                                          // txtCount must exist but is not passed into the
                                          // binding.
                                          ThemeItemBinding binding = new ThemeItemBinding((ConstraintLayout) view, clLansalor, imgBackground, imgCOunter, imgCheck, imgDecrement, imgReset);
                                          return new ThemeItemViewHolder(binding);
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }

           // Reached when any lookup in the theme chain returned null.
           String resourceName = view.getResources().getResourceName(missingThemeId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }
}
