package app.ui.binding;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;

/**
 * custome_theme_one (the colour row: its mark, its picture) and custom_theme_two (a gradient, its
 * mark) of the custom theme screen.
 */
public final class ItemThemeBinding {
    public final CardView root;
    public final ImageView firstImage;
    public final ImageView secondImage;

    public ItemThemeBinding(CardView root, ImageView firstImage, ImageView secondImage, int type) {
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }
}
