package app.startup2

import app.startup.ActivityInitializer
import com.elrino.firstopen.vsltemplate2.language.VslTemplate2Language1Activity

/**
 * Startup step that passes the language activity to ActivityInitializer.
 */
suspend fun activityInitCoroutine(activity: VslTemplate2Language1Activity) {
    ActivityInitializer.initialize(activity)
}
