package app.ads.model

import android.view.View
import com.google.android.gms.ads.nativead.NativeAd

/** A loaded native ad with the layout it is shown in; adView is set for ads that come as a view. */
class LoadedNativeAd(@JvmField val nativeAd: NativeAd?, @JvmField val adView: View? = null) {
    @JvmField
    var layoutRes = 0

    val sourceName: String
        get() = nativeAd?.responseInfo?.mediationAdapterClassName ?: "AdMob"
}
