/*
 * Checked exception that carries a Coordinator error and the ad unit id it failed for. Its message
 * comes from that error, and equality, hash and text are all built from the two fields, so it
 * behaves like a value type.
 */
package app.ads3;

import kotlin.jvm.internal.Intrinsics;
import app.core.Coordinator;

public final class AdLoadException extends Exception implements CounterViewModel {

    public final Coordinator adError;
    public final String adUnitId;

    public AdLoadException(Coordinator adError, String str) {
        // adError is dereferenced here, before any other check can run, so it must be non-null
        // when constructed.
        super(adError.getErrorMessage());
        Intrinsics.checkNotNullParameter(str, "adUnitId");
        this.adError = adError;
        this.adUnitId = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdLoadException)) {
            return false;
        }
        AdLoadException adLoadException = (AdLoadException)obj;
        // Only the two fields are compared, so exceptions with different stack traces but the same
        // error and unit id are equal.
        if (!Intrinsics.areEqual(adError, adLoadException.adError)) {
            return false;
        }
        if (!Intrinsics.areEqual(adUnitId, adLoadException.adUnitId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Coordinator coordinator = adError;
        int hashCode = 0;
        if (coordinator != null) {
            hashCode = coordinator.hashCode();
        }
        // Computes 31*errorHash + idHash, with a null error counting as 0; for example, error hash
        // 2 and id hash 5 give 67.
        return adUnitId.hashCode() + hashCode * 31;
    }

    @Override
    public final String toString() {
        // Produces FailToLoad(<message>) and falls back to the word error when either the error or
        // its message is null.
        StringBuilder builder = new StringBuilder("FailToLoad(");
        String message = "error";
        Coordinator coordinator = adError;
        String errorMessage;
        if (coordinator != null) {
            errorMessage = coordinator.getErrorMessage();
        } else {
            errorMessage = null;
        }
        if (errorMessage != null) {
            message = errorMessage;
        }
        return builder.append(message).append(')').toString();
    }
}
