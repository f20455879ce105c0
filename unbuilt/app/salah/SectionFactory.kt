/*
 * A singleton function object whose invoke builds a new NativeAdManager on each call.
 */
package app.salah

import ads.interstitial.NativeAdManager

data object SectionFactory: () -> NativeAdManager {
    override fun invoke(): NativeAdManager {
        return NativeAdManager()
    }

}
