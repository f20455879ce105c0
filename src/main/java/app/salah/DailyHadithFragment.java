/*
 * Shows a fixed set of fifteen hadith entries as swipeable pages with a dot indicator.
 * onCreateView inflates the layout and checks that both the indicator and the ViewPager exist. It
 * then wraps them in a binding, fills the pager with an adapter over the entries, and links the
 * indicator to the pager. Every later step reaches the views through getBinding, so getBinding
 * must not be called before onCreateView has stored the binding.
 */
package app.salah;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.lansalor.ui.AhdeesPagerAdapter;
import binding.FragmentDailyHadessBinding;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;
import kotlin.jvm.internal.Intrinsics;
import model.AhdeesItem;

import java.util.Arrays;
import java.util.List;

public final class DailyHadithFragment extends Fragment {
    /**
     * Null until onCreateView succeeds; reading it through getBinding makes an early access throw
     * instead of handing back null.
     */
    public FragmentDailyHadessBinding binding;

    /**
     * Returns the stored binding, or throws the Kotlin uninitialized-property exception naming
     * "binding" when it is not set yet, such as before onCreateView or after a failed view check.
     */
    public final FragmentDailyHadessBinding getBinding() {
        FragmentDailyHadessBinding fragmentDailyHadessBinding = this.binding;
        if (fragmentDailyHadessBinding != null) {
            return fragmentDailyHadessBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_daily_hadess, viewGroup, false);
        // i holds the ID being checked, so the exception at the end names the first view not
        // found: dot3sIndicator if the indicator is missing, otherwise viewPager.
        int i = R.id.dot3sIndicator;
        DotsIndicator dotsIndicator = (DotsIndicator) inflate.findViewById(R.id.dot3sIndicator);
        if (dotsIndicator != null) {
            i = R.id.viewPager;
            ViewPager viewPager = (ViewPager) inflate.findViewById(R.id.viewPager);
            if (viewPager != null) {
                // The binding is assigned only after both views are found, so from here on
                // getBinding returns instead of throwing.
                this.binding = new FragmentDailyHadessBinding((ConstraintLayout) inflate, dotsIndicator, viewPager, 2);
                ((ViewPager) getBinding().viewPager).setPadding(40, 10, 40, 20);
                // The array has 15 slots, and slots 0 to 14 are all filled below before the array
                // is wrapped, so the adapter gets no null entry.
                AhdeesItem[] ahdeesItemArr = new AhdeesItem[15];
                ahdeesItemArr[0] = new AhdeesItem("Hadith Qudsi 1:", "The Prophet (ﷺ) would never find fault with food. If he desired it, he would eat. If he disliked it, he would leave it.", "(Bukhari and Muslim)");
                ahdeesItemArr[1] = new AhdeesItem("Hadith Qudsi 2:", "The fire is surrounded by [unlawful] desires and paradise by difficulties.", "(Bukhari and Muslim)");
                ahdeesItemArr[2] = new AhdeesItem("Hadith Qudsi 3:", "If you said to your companion on Friday [during Jumu’ah prayer], \u201cListen!\u201d, while the imaam is giving the sermon, then you’ve erred [by engaging in idle talk].", "(Bukhari and Muslim)");
                ahdeesItemArr[3] = new AhdeesItem("Hadith Qudsi 4:", "If I did not fear difficulty for my nation, then I would have commanded them to use the siwaak before every prayer.", "(Bukhari and Muslim)");
                ahdeesItemArr[4] = new AhdeesItem("Hadith Qudsi 5: ", "The Prophet (ﷺ) saw a man who did not wash his heel [during ablution], so he (ﷺ) said, \u201cSave the heels from the fire!\u201d", "(Bukhari and Muslim)");
                ahdeesItemArr[5] = new AhdeesItem("Hadith Qudsi 6: ", "Whenever someone goes to the mosque in the morning or evening, Allah prepares for him a place in paradise.", "(Bukhari and Muslim)");
                ahdeesItemArr[6] = new AhdeesItem("Hadith Qudsi 7: ", "Isn’t the one who raises his head before the imaam [during prayer] afraid that Allah may change his head to that of a donkey?", "(Bukhari and Muslim)");
                ahdeesItemArr[7] = new AhdeesItem("Hadith Qudsi 8:", "No fatigue, illness, worry, sorrow, harm, grief, or even the prick of a thorn afflicts a Muslim except that Allah expiates some of his sins by it.", "(Bukhari and Muslim)");
                ahdeesItemArr[8] = new AhdeesItem("Hadith Qudsi 9:", "Yawning is from the devil so whenever one of you yawns, then let him try to suppress it as much as possible.", "(Bukhari and Muslim).");
                ahdeesItemArr[9] = new AhdeesItem("Hadith Qudsi 10:", "One Umrah to the next is an expiation for whatever happened between them and the only reward for an accepted Hajj is paradise.", "(Bukhari and Muslim)");
                // Entries 11 to 15 are built into locals first and stored into slots 10 to 14
                // below; the page order follows the slot order, not the construction order.
                AhdeesItem ahdeesItem = new AhdeesItem("Hadith Qudsi 11:", "Whoever stands [for night prayer] in Ramadan out of faith and hope for reward will be forgiven his past sins.", "(Bukhari and Muslim)");
                AhdeesItem ahdeesItem2 = new AhdeesItem("Hadith Qudsi 12:", "Allah becomes jealous [of His honor] and that is when the believer does something He has forbidden.\u064e", "(Bukhari and Muslim)");
                AhdeesItem ahdeesItem3 = new AhdeesItem("Hadith Qudsi 13:", "A slave [of Allah] may utter a word without giving it much thought by which he slips into the fire a distance further than that between east and west.\u064e", "(Bukhari and Muslim)");
                AhdeesItem ahdeesItem4 = new AhdeesItem("Hadith Qudsi 14:", "Beware of suspicion for it is the most untruthful type of speech.\u064e", "(Bukhari and Muslim)");
                AhdeesItem ahdeesItem5 = new AhdeesItem("Hadith Qudsi 15:", "There are two words which are light on the tongue, heavy on the scale, and loved by the Most Merciful: SubhanAllahi wa bihamdi, SubhanAllahi al-azeem (Glorified is Allah and praised is He, Glorified is Allah the Most Great).", "(Bukhari and Muslim)");
                ahdeesItemArr[10] = ahdeesItem;
                ahdeesItemArr[11] = ahdeesItem2;
                ahdeesItemArr[12] = ahdeesItem3;
                ahdeesItemArr[13] = ahdeesItem4;
                ahdeesItemArr[14] = ahdeesItem5;
                // Arrays.asList wraps the array without copying, giving a fixed-size list of 15
                // whose order sets the page order.
                List listOf = Arrays.asList(ahdeesItemArr);
                ((ViewPager) getBinding().viewPager).setAdapter(new AhdeesPagerAdapter(listOf, 0));
                ((DotsIndicator) getBinding().dotsIndicator).setViewPager((ViewPager) getBinding().viewPager);
                // Returns the inflated ConstraintLayout, which the binding holds as its root.
                return getBinding().getRoot();
            }
        }
        // Reached only when a required view is missing; getResourceName turns the ID in i into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
