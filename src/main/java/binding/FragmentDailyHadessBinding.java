package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/** The views of fragment_daily_hadess: the hadith pager and its dots. */
public final class FragmentDailyHadessBinding {
    public final ConstraintLayout root;
    public final View dotsIndicator;
    public final View viewPager;

    /** mode tells which layout of a merged binding class this is; only this one is used. */
    public FragmentDailyHadessBinding(ConstraintLayout root, DotsIndicator dotsIndicator, ViewPager viewPager, int mode) {
        this.root = root;
        this.dotsIndicator = dotsIndicator;
        this.viewPager = viewPager;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
