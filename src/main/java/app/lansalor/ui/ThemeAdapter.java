/*
 * Feeds a theme picker whose first row is a theme-selection card and whose later rows are gradient
 * cards, all backed by one list of GradientOption. getItemViewType maps position 0 to type 1 and
 * every other position to type 2. onCreateViewHolder uses that type to pick the layout and holder
 * class, and onBindViewHolder branches on it again to cast the holder. selectedPosition decides
 * which row shows its selection image.
 */
package app.lansalor.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.onboarding.ViewClickWrapper;
import app.ui.binding.ItemThemeBinding;
import app.ui.ActionLambda;
import app.util.PrayerAlarmUtils;
import callback.GradientCallback;
import callback.ThemeCallback;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;
import customization.GradientOption;
import views.ViewFinder;

import java.util.List;

public final class ThemeAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<GradientOption> itemList;
    public final kotlin.jvm.functions.Function0 onThemeClick;
    public final kotlin.jvm.functions.Function1 onGradientSelected;
    /**
     * -1 matches no position, so nothing is marked selected at first.
     */
    public int selectedPosition;

    public ThemeAdapter(Context context, List<GradientOption> list, ThemeCallback themeCallback, GradientCallback gradientCallback) {
        this.context = context;
        this.itemList = list;
        this.onThemeClick = themeCallback;
        this.onGradientSelected = gradientCallback;
        this.selectedPosition = -1;
    }

    @Override
    public int getItemCount() {
        return this.itemList.size();
    }

    @Override
    public int getItemViewType(int i) {
        // For a list of four entries the types are 1, 2, 2, 2. An empty list has no rows, so type
        // 1 is never requested.
        return i == 0 ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int visibility;
        GradientOption decoModel = this.itemList.get(i);
        int itemViewType = viewHolder.getItemViewType();
        // getItemViewType returns only 1 or 2, so the early return for any other type only guards
        // against a holder of unknown type.
        if (itemViewType != 1) {
            if (itemViewType != 2) {
                return;
            }
            final GradientViewHolder holder = (GradientViewHolder) viewHolder;
            final boolean isSelected = i == this.selectedPosition;
            ItemThemeBinding gradientBinding = holder.binding;
            // Gradient rows take their image from the option's startColor. They show secondImage
            // only when selected, using 0 (VISIBLE) and 8 (GONE), and GONE frees the image's
            // space.
            gradientBinding.firstImage.setImageResource(decoModel.startColor);
            holder.itemView.setOnClickListener(new ViewClickWrapper(6, holder, holder.adapter));
            if (isSelected) {
                visibility = 0;
            } else {
                visibility = 8;
            }
            gradientBinding.secondImage.setVisibility(visibility);
            return;
        }
        final ThemeSelectionViewHolder themeHolder = (ThemeSelectionViewHolder) viewHolder;
        // The theme row sits at position 0, so it is marked only when selectedPosition is 0. Its
        // firstImage is the mark, while gradient rows use secondImage for it.
        final boolean isThemeSelected = i == this.selectedPosition;
        View view = themeHolder.itemView;
        // This row attaches its listener through PrayerAlarmUtils.setDebouncedClickListener with
        // an ActionLambda, whereas gradient rows attach a ViewClickWrapper directly.
        PrayerAlarmUtils.setDebouncedClickListener(view, (kotlin.jvm.functions.Function1) new ActionLambda(5, themeHolder, themeHolder.adapter));
        ItemThemeBinding themeBinding = themeHolder.binding;
        ImageView imageView = themeBinding.firstImage;

        int themeVisibility;
        if (isThemeSelected) {
            themeVisibility = 0;
        } else {
            themeVisibility = 8;
        }
        imageView.setVisibility(themeVisibility);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // missingId starts at imgSelected because that is the first child checked for type 1. Each
        // later check moves it first, so the exception names the lookup that failed.
        int missingId = R.id.imgSelected;
        if (viewType == 1) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custome_theme_one, viewGroup, false);
            ImageView imgSelected = (ImageView) ViewFinder.findChildView(missingId, inflate);
            if (imgSelected != null) {
                missingId = R.id.imgThemeSelection;
                ImageView imgThemeSelection = (ImageView) ViewFinder.findChildView(missingId, inflate);
                if (imgThemeSelection != null) {
                    return new ThemeSelectionViewHolder(this, new ItemThemeBinding((CardView) inflate, imgSelected, imgThemeSelection, 1), this.onThemeClick);
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
        View gradientView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_theme_two, viewGroup, false);
        int gradientMissingId = R.id.imgGradient;
        ImageView imgGradient = (ImageView) ViewFinder.findChildView(gradientMissingId, gradientView);
        if (imgGradient != null) {
            gradientMissingId = R.id.imgSelected;
            ImageView imgGradientSelected = (ImageView) ViewFinder.findChildView(gradientMissingId, gradientView);
            if (imgGradientSelected != null) {
                return new GradientViewHolder(this, new ItemThemeBinding((CardView) gradientView, imgGradient, imgGradientSelected, 0), this.onGradientSelected);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(gradientView.getResources().getResourceName(gradientMissingId)));
    }
}
