package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * activity_profile as ComponentFactory kind 17 binds it (the first commit also calls it
 * ProfileBinding), under the names ProfileActivity and its listeners read: the name (userName,
 * nameText), the badge card, its share button, bar and text, the level, the red dot, the cards that
 * open the achievements, back and the banner slot.
 */
public final class BadgeViewHolder {
    public final ConstraintLayout root;
    public final ConstraintLayout clCongratulation;
    public final CardView badgeCard;
    public final CardView editButton;
    public final TextView userName;
    public final TextView nameText;
    public final FrameLayout containerView;
    public final ImageView levelButton;
    public final ProgressBar badgeProgress;
    public final ProgressBar progressBar;
    public final TextView badgeDescription;
    public final TextView levelText;
    public final TextView saveButton;
    public final TextView badgeIcon;
    public final View redDot;
    public final View redCircle;
    public final View nameLine;
    public final View achievementsButton;

    public BadgeViewHolder(ConstraintLayout root, ConstraintLayout clCongratulation, CardView cvCertificate,
                           CardView cvProgressbar, TextView etUserName, FrameLayout frmalayout, ImageView imgBackArrow,
                           ProgressBar progressBarLogin, TextView tvCountsAndDetails, TextView tvLevel,
                           TextView tvLevelProgress, TextView tvShare, View viewCircleProfile, View viewNameBottom,
                           View viewNameUn) {
        this.root = root;
        this.clCongratulation = clCongratulation;
        this.badgeCard = cvCertificate;
        this.editButton = cvProgressbar;
        this.userName = etUserName;
        this.nameText = etUserName;
        this.containerView = frmalayout;
        this.levelButton = imgBackArrow;
        this.badgeProgress = progressBarLogin;
        this.progressBar = progressBarLogin;
        this.badgeDescription = tvCountsAndDetails;
        this.levelText = tvLevel;
        this.saveButton = tvLevelProgress;
        this.badgeIcon = tvShare;
        this.redDot = viewCircleProfile;
        this.redCircle = viewCircleProfile;
        this.nameLine = viewNameBottom;
        this.achievementsButton = viewNameUn;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
