/*
 * Stand-in for Google Mobile Ads SDK's ResponseInfo (not the real SDK): placeholder ads are served
 * by the stand-in itself, through no mediation adapter.
 */
package com.google.android.gms.ads;

public final class ResponseInfo {
    ResponseInfo() {}

    public String getMediationAdapterClassName() {
        return null;
    }
}
