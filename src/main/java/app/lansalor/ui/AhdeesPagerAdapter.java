/*
 * Supplies ViewPager pages built from a list of AhdeesItem, one page per item, with type choosing
 * the layout: 0 inflates ahdees_layout and fills Arabic, translation and name text, and any other
 * value inflates textview_layout and fills Arabic, translation and description text.
 * instantiateItem adds the inflated view to the container and returns that same view as the page
 * key. isViewFromObject matches keys by equality, and destroyItem removes the key as a view, so
 * all three must keep using the view itself as the key.
 */
package app.lansalor.ui;

import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import app.profile.ActionClickListener;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;
import model.AhdeesItem;

import java.util.List;
import java.util.Objects;

public final class AhdeesPagerAdapter extends PagerAdapter {
    /**
     * The caller's list is kept, not copied, so later changes to it are seen by getCount and
     * instantiateItem.
     */
    public final List<AhdeesItem> pages;
    public final int type;

    public AhdeesPagerAdapter(List<AhdeesItem> list, int type) {
        this.type = type;
        this.pages = list;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        switch (this.type) {
            case 0:
                viewGroup.removeView((View) obj);
                return;
            default:
                viewGroup.removeView((View) obj);
                return;
        }
    }

    @Override
    public int getCount() {
        int pageType = this.type;
        List<AhdeesItem> list = this.pages;
        switch (pageType) {
            case 0:
                return list.size();
            default:
                return list.size();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        int pageType = this.type;
        List<AhdeesItem> list = this.pages;
        switch (pageType) {
            case 0: {
                // Inflated with attachToRoot false and then added by hand below, because a
                // PagerAdapter's instantiateItem is itself responsible for adding the page to the
                // container.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ahdees_layout, viewGroup, false);
                TextView arabicView = (TextView) view.findViewById(R.id.textviewArabic);
                TextView translationView = (TextView) view.findViewById(R.id.textTranslation);
                TextView nameView = (TextView) view.findViewById(R.id.textName);
                View backgroundView = view.findViewById(R.id.imgViewBg);
                View shareButton = (LinearLayout) view.findViewById(R.id.shareDua);
                AhdeesItem item = list.get(i);
                arabicView.setText(item.arabic);
                translationView.setText(item.translation);
                nameView.setText(item.detail);
                arabicView.setMovementMethod(new ScrollingMovementMethod());
                // The share text is read back from the views after setText, so the listener gets
                // the displayed strings. The fully qualified ActionClickListener here is the class
                // in this package, not the imported app.profile one that the other layout uses.
                String translation = translationView.getText().toString();
                String name = nameView.getText().toString();
                shareButton.setOnClickListener(new app.lansalor.ui.ActionClickListener(this, translation, name, viewGroup, 0));
                viewGroup.addView(view);
                return view;
            }
            default: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.textview_layout, viewGroup, false);
                TextView arabicView = (TextView) view.findViewById(R.id.textviewArabic);
                TextView translationView = (TextView) view.findViewById(R.id.textTranslation);
                TextView descriptionView = (TextView) view.findViewById(R.id.textDescription);
                descriptionView.setMovementMethod(new ScrollingMovementMethod());
                View backgroundView = view.findViewById(R.id.imgViewBg);
                View shareButton = (LinearLayout) view.findViewById(R.id.shareDua);
                AhdeesItem item = list.get(i);
                arabicView.setText(item.arabic);
                translationView.setText(item.translation);
                descriptionView.setText(item.detail);
                // In this layout both the translation and the description scroll inside their
                // views, while type 0 scrolls only the Arabic text.
                translationView.setMovementMethod(new ScrollingMovementMethod());
                String translation = translationView.getText().toString();
                shareButton.setOnClickListener(new ActionClickListener(this, translation, viewGroup, 3));
                viewGroup.addView(view);
                return view;
            }
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        switch (this.type) {
            case 0:
                return Objects.equals(view, obj);
            default:
                return Objects.equals(view, obj);
        }
    }
}
