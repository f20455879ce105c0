package app.startup2

import com.elrino.firstopen.vsltemplate2.language.VslTemplate2Language1Activity

suspend fun resourceLoadCoroutine(activity: VslTemplate2Language1Activity) {
    // Suspends while the activity lives, handing each picked language to onLanguageChanged.
    activity.launchFlow()
}
