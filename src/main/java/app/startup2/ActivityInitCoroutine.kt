package app.startup2

import ads.preload.Preloader
import com.elrino.firstopen.vsltemplate2.language.VslTemplate2Language1Activity

/**
 * Startup step that preloads the second language screen's native ad floors for the activity.
 */
suspend fun activityInitCoroutine(activity: VslTemplate2Language1Activity) {
    Preloader.preloadFloorAd(activity)
}
