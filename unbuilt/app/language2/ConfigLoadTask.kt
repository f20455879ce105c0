package app.language2

import com.elrino.firstopen.vsltemplate3.language.VslTemplate3Language1Activity

import preload.PreloadManager

/**
 * Gives the activity to the shared preload manager's prepare step.
 */
suspend fun loadConfig(activity: VslTemplate3Language1Activity) {
    PreloadManager.shared.prepare(activity)
}
