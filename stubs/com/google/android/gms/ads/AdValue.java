/* Stand-in for Google Mobile Ads SDK's AdValue (not the real SDK): what an ad earned. */
package com.google.android.gms.ads;

public final class AdValue {
    private final long valueMicros;

    AdValue(long valueMicros) {
        this.valueMicros = valueMicros;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
