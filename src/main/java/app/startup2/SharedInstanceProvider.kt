package app.startup2

import admanager.AdManager
import app.language.LanguageSelectionActivity
import app.layout.LayoutHolder
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import app.startup3.LaunchGate

/**
 * Template 2's language screens: their layout and the languages of the first-open ad config. Each
 * call reads the config again.
 */
object SharedInstanceProvider : Function0<Any?> {

    override fun invoke(): Any? {
        return LayoutHolder(R.layout.activity_language, LanguageSelectionActivity.loadLanguages(AdManager.config.langAds.languages.map { it.languageCode }))
    }
}
