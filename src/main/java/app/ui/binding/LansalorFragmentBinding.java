/*
 * Carries every view of the counter screen. One constructor takes the root and thirty more views
 * in a fixed order, and getRoot returns the root. Unlike CounterFragmentBinding it does no lookups
 * itself, so the caller must find every view before constructing it. Beyond the free counter's set
 * it adds the full-screen, light, list and Lottie views and the dhikr, laps and total-count
 * labels.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import me.tankery.lib.circularseekbar.CircularSeekBar;

/**
 * fragment_lansalor, the counter screen.
 */
public final class LansalorFragmentBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout cl;
    /**
     * Typed as a plain View, so this part of the layout can be any view class.
     */
    public final View clDarkTheme;
    public final ConstraintLayout clLansalorCounter;
    public final ImageView imgAuto;
    public final ImageView imgAutoUp;
    public final ImageView imgBack;
    public final ImageView imgCountFace;
    public final ImageView imgCounter;
    public final ImageView imgDecrement;
    public final ImageView imgDecrement2;
    public final ImageView imgFullScreen;
    public final ImageView imgLight0ff;
    public final ImageView imgLightOn;
    public final ImageView imgList;
    public final ImageView imgPlayCounter;
    public final ImageView imgPlayCounterStop;
    public final ImageView imgReset;
    public final ImageView imgReset2;
    public final ImageView imgResetTime;
    public final ImageView imgSOundSettings;
    public final ImageView imgTheme;
    /**
     * Held as a reference only. Starting or stopping the animation is up to the caller.
     */
    public final LottieAnimationView lALottie;
    /**
     * A seek bar from the circularseekbar library rather than a plain progress bar. The binding
     * sets no range or value on it.
     */
    public final CircularSeekBar progreeBar;
    public final TextView textview;
    public final TextView tvDhikar;
    public final TextView tvNumberOfLaps;
    public final TextView tvTimeCounter;
    public final TextView tvtotalCOunt;
    public final TextView txtCount;
    public final View viewEmpty;

    /**
     * The 31 arguments match by position and include long runs of ImageViews and TextViews. Any
     * two of the same type can be swapped without a compile error, so keep to the field order when
     * calling it.
     */
    public LansalorFragmentBinding(ConstraintLayout root, ConstraintLayout cl, View clDarkTheme, ConstraintLayout clLansalorCounter, ImageView imgAuto, ImageView imgAutoUp, ImageView imgBack, ImageView imgCountFace, ImageView imgCounter, ImageView imgDecrement, ImageView imgDecrement2, ImageView imgFullScreen, ImageView imgLight0ff, ImageView imgLightOn, ImageView imgList, ImageView imgPlayCounter, ImageView imgPlayCounterStop, ImageView imgReset, ImageView imgReset2, ImageView imgResetTime, ImageView imgSOundSettings, ImageView imgTheme, LottieAnimationView lALottie, CircularSeekBar progreeBar, TextView textview, TextView tvDhikar, TextView tvNumberOfLaps, TextView tvTimeCounter, TextView tvtotalCOunt, TextView txtCount, View viewEmpty) {
        this.root = root;
        this.cl = cl;
        this.clDarkTheme = clDarkTheme;
        this.clLansalorCounter = clLansalorCounter;
        this.imgAuto = imgAuto;
        this.imgAutoUp = imgAutoUp;
        this.imgBack = imgBack;
        this.imgCountFace = imgCountFace;
        this.imgCounter = imgCounter;
        this.imgDecrement = imgDecrement;
        this.imgDecrement2 = imgDecrement2;
        this.imgFullScreen = imgFullScreen;
        this.imgLight0ff = imgLight0ff;
        this.imgLightOn = imgLightOn;
        this.imgList = imgList;
        this.imgPlayCounter = imgPlayCounter;
        this.imgPlayCounterStop = imgPlayCounterStop;
        this.imgReset = imgReset;
        this.imgReset2 = imgReset2;
        this.imgResetTime = imgResetTime;
        this.imgSOundSettings = imgSOundSettings;
        this.imgTheme = imgTheme;
        this.lALottie = lALottie;
        this.progreeBar = progreeBar;
        this.textview = textview;
        this.tvDhikar = tvDhikar;
        this.tvNumberOfLaps = tvNumberOfLaps;
        this.tvTimeCounter = tvTimeCounter;
        this.tvtotalCOunt = tvtotalCOunt;
        this.txtCount = txtCount;
        this.viewEmpty = viewEmpty;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
