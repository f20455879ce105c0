/*
 * Value object tying a page fragment to a numeric page id and an optional native-ad config and
 * loader. The pager adapter reads the fragment and id from it, and the page listener casts the
 * fragment back to BaseShimmerFragment. Equality and hashing cover all four fields, so two items
 * match only when every field matches.
 */
package app.onboarding3;

import androidx.fragment.app.Fragment;

import app.ads.nativead.NativeAdConfig;
import app.ads.nativead.NativeAdLoader;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingPageItem {
    public final Fragment fragment;
    public final long pageId;
    public final NativeAdConfig nativeConfig;
    public final NativeAdLoader nativeAdHelper;

    /**
     * Only a BaseShimmerFragment is accepted, even though the field is typed Fragment, so the cast
     * in PageChangeListener holds.
     */
    public OnboardingPageItem(BaseShimmerFragment baseShimmerFragment, long j, NativeAdConfig nativeAdConfig,
                              NativeAdLoader nativeAdLoader) {
        this.fragment = baseShimmerFragment;
        this.pageId = j;
        this.nativeConfig = nativeAdConfig;
        this.nativeAdHelper = nativeAdLoader;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnboardingPageItem)) {
            return false;
        }
        OnboardingPageItem onboardingPageItem = (OnboardingPageItem) obj;
        // areEqual treats two nulls as equal, so items with no ad config or loader can still
        // compare equal.
        return Intrinsics.areEqual(this.fragment, onboardingPageItem.fragment) &&
                this.pageId == onboardingPageItem.pageId &&
                Intrinsics.areEqual(this.nativeConfig, onboardingPageItem.nativeConfig) &&
                Intrinsics.areEqual(this.nativeAdHelper, onboardingPageItem.nativeAdHelper);
    }

    public final int hashCode() {
        // Folds the fields as ((fragment·31 + hash(pageId))·31 + hash(config))·31 + hash(loader).
        // The fragment must be non-null here, while a null config or loader adds 0.
        int hashCode = (Long.hashCode(this.pageId) + (this.fragment.hashCode() * 31)) * 31;
        NativeAdConfig nativeAdConfig = this.nativeConfig;
        int hashCode2 = (hashCode + (nativeAdConfig == null ? 0 : nativeAdConfig.hashCode())) * 31;
        NativeAdLoader nativeAdLoader = this.nativeAdHelper;
        return hashCode2 + (nativeAdLoader != null ? nativeAdLoader.hashCode() : 0);
    }

    public final String toString() {
        return "OnboardingViewPagerItem(fragment=" + this.fragment + ", pageId=" + this.pageId + ", nativeConfig=" + this.nativeConfig + ", nativeAdHelper=" + this.nativeAdHelper + ")";
    }
}
