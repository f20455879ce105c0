/*
 * Wraps a loaded interstitial result as one case of SplashAdResult, with equality, hash and text
 * all taken from that single value, so wrappers of equal results compare equal.
 */
package app.splash2;

import ads.model.AdLoadResult;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAd2 implements SplashAdResult {
    public final AdLoadResult interstitialResult;

    public InterstitialAd2(AdLoadResult adLoadResult) {
        this.interstitialResult = adLoadResult;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InterstitialAd2)) {
            return false;
        }
        InterstitialAd2 other = (InterstitialAd2) obj;
        if (!Intrinsics.areEqual(this.interstitialResult, other.interstitialResult)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Unlike equals, this dereferences the field, so it needs a non-null result.
        return this.interstitialResult.hashCode();
    }

    public final String toString() {
        return "InterstitialAd(interstitialResult=" + this.interstitialResult + ")";
    }
}
