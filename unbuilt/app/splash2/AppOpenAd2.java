/*
 * Wraps an app-open result as one case of SplashAdResult; equality uses Assertions.areEqual on
 * that value, and the hash is its own.
 */
package app.splash2;

import app.ads.appopen.AppOpenResult;
import app.checks.Assertions;

public final class AppOpenAd2 implements SplashAdResult {
    public final AppOpenResult appOpenResult;

    public AppOpenAd2(AppOpenResult appOpenResult) {
        this.appOpenResult = appOpenResult;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppOpenAd2)) {
            return false;
        }
        AppOpenAd2 other = (AppOpenAd2) obj;
        if (!Assertions.areEqual(this.appOpenResult, other.appOpenResult)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Needs a non-null result, since the field is dereferenced here.
        return this.appOpenResult.hashCode();
    }

    public final String toString() {
        return "AppOpenAd(appOpenResult=" + this.appOpenResult + ")";
    }
}
