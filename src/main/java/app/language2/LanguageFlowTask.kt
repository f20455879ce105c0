package app.language2

import com.elrino.firstopen.vsltemplate3.language.VslTemplate3Language1Activity

suspend fun loadLanguageFlow(activity: VslTemplate3Language1Activity) {
    // Suspends while the activity lives, handing each picked language to onLanguageChanged.
    activity.launchFlow()
}
