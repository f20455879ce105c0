/*
 * Holds the views of two header layouts that share a root ConstraintLayout, an image and a card.
 * getRoot returns that root, which is stored in the field named ratingBar. Each constructor puts
 * different widgets into the View-typed rootView and icon fields. Neither constructor sets
 * titleView or itemViews.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class SearchHeaderBinding {
    public View titleView;
    public View itemViews;
    public final ConstraintLayout ratingBar;
    public final ImageView image;
    public final CardView cardView;
    public FrameLayout card;
    public final View rootView;
    public final View icon;

    /**
     * The RecyclerView goes into rootView and the SearchView into icon. card is assigned only by
     * this constructor.
     */
    public SearchHeaderBinding(
            ConstraintLayout rootView,
            ImageView image,
            CardView cardView,
            CardView secondCard,
            FrameLayout card,
            ImageView secondImage,
            RecyclerView listView,
            SearchView clMain
    ) {
        this.ratingBar = rootView;
        this.image = image;
        this.cardView = cardView;
        this.card = card;
        this.rootView = listView;
        this.icon = clMain;
    }

    public View getRoot() {
        return this.ratingBar;
    }

    /**
     * The RatingBar goes into rootView and the TextView into icon. card stays null with this
     * constructor.
     */
    public SearchHeaderBinding(
            ConstraintLayout rootView,
            AppCompatImageView image,
            Button firstButton,
            Button secondButton,
            CardView cardView,
            RatingBar rating,
            TextView text
    ) {
        this.ratingBar = rootView;
        this.image = image;
        this.cardView = cardView;
        this.rootView = rating;
        this.icon = text;
    }
}
