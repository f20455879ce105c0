/*
 * AdState that holds one non-null LoadedBanner result. Equality and hash delegate to that result,
 * so two Loaded values match exactly when their banners do.
 */
package app.ads3;

import kotlin.jvm.internal.Intrinsics;

public final class Loaded extends AdState {

    public final LoadedBanner result;

    public Loaded(LoadedBanner loadedBanner) {
        super();
        Intrinsics.checkNotNullParameter(loadedBanner, "result");
        this.result = loadedBanner;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Loaded)) {
            return false;
        }
        Loaded loaded = (Loaded)obj;
        if (!Intrinsics.areEqual(result, loaded.result)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash follows LoadedBanner.hashCode, which mixes the load time, the banner and the
        // callback.
        return result.hashCode();
    }

    @Override
    public final String toString() {
        return "Loaded(result=" + result + ")";
    }
}
