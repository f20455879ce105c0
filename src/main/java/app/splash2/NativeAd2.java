/*
 * Wraps a loaded native ad as one case of SplashAdResult; two wrappers are equal when their ads
 * are, and the hash is the ad's own.
 */
package app.splash2;

import app.ads.model.LoadedNativeAd;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAd2 implements SplashAdResult {
    public final LoadedNativeAd nativeAd;

    public NativeAd2(LoadedNativeAd loadedNativeAd) {
        this.nativeAd = loadedNativeAd;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeAd2)) {
            return false;
        }
        NativeAd2 nativeAd2 = (NativeAd2) obj;
        if (!Intrinsics.areEqual(this.nativeAd, nativeAd2.nativeAd)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Needs a non-null ad, since the field is dereferenced here.
        return this.nativeAd.hashCode();
    }

    public final String toString() {
        return "NativeAd(nativeAd=" + this.nativeAd + ")";
    }
}
