/* Stand-in for AppLovin MAX's MaxAd (not the real SDK): the placeholder ad of one ad unit. */
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    String getNetworkName();

    double getRevenue();
}
