/*
 * Each constant is a callable that logs its fixed ad-event message under one shared debug tag.
 */
package ads.interstitial

import android.util.Log

enum class AdsInformationLogger(
    private val tag: String = "AdsInformation",
    private val message: String) : () -> Unit {
    clicked(message = "onAdClicked"),
    impression(message = "onAdImpression");

    override fun invoke() {
        Log.d(tag, message)
    }
}
