/*
 * Holds the views of one onboarding page, looked up by id once in the constructor. Binding code
 * can then set the title, subtitle, image, next button, page dots and ad slot without searching
 * the tree again. Each field is null if the inflated layout lacks that id, since findViewById
 * returns null in that case.
 */
package app.lansalor.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrorex.tasbih.counter.tasbeehhcounter.R;

public final class OnboardingViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout adContainer;
    public final LinearLayout dotContainer;
    public final ImageView imageView;
    public final TextView nextButton;
    public final TextView subtitleView;
    public final TextView titleView;

    public OnboardingViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.tvTitle);
        this.subtitleView = (TextView) view.findViewById(R.id.tvSubtitle);
        this.imageView = (ImageView) view.findViewById(R.id.imgOnboarding);
        this.nextButton = (TextView) view.findViewById(R.id.btnNext);
        this.dotContainer = (LinearLayout) view.findViewById(R.id.dotContainer);
        this.adContainer = (FrameLayout) view.findViewById(R.id.adContainer);
    }
}
