package app.language2

import ads.preload.Preloader
import com.elrino.firstopen.vsltemplate3.language.VslTemplate3Language1Activity

/**
 * Preloads the second language screen's native ad floors for the activity.
 */
suspend fun loadConfig(activity: VslTemplate3Language1Activity) {
    Preloader.preloadFloorAd(activity)
}
