package language

import android.content.SharedPreferences
import app.lansalor.support.AdPreferences

/**
 * State of the first-open flow, kept in the ad prefs: the language picked for the app, whether the
 * language screens were passed and whether onboarding is still to show.
 */
object LanguagePrefs {
    private const val KEY_LANGUAGE = "ARG_KEY_SELECTED_LANGUAGE_CODE"
    private const val KEY_SHOW_LFO = "ARG_KEY_SHOW_LFO"
    private const val KEY_SHOW_ONBOARDING = "ARG_KEY_SHOW_ONBOARDING"

    @JvmStatic
    fun getSharedPreferences(): SharedPreferences =
        (AdPreferences.instance ?: throw IllegalStateException("SharedPref not initialized!")).prefs

    @JvmStatic
    fun getSettings(): SharedPreferences = getSharedPreferences()

    @JvmStatic
    var languageCode: String
        get() = getSharedPreferences().getString(KEY_LANGUAGE, null) ?: "en-US"
        set(code) = getSharedPreferences().edit().putString(KEY_LANGUAGE, code).apply()

    /** True until a language was picked on the language screens. */
    @JvmStatic
    fun shouldShowLanguage() = !getSharedPreferences().getBoolean(KEY_SHOW_LFO, false)

    @JvmStatic
    fun shouldShowOnboarding() = getSharedPreferences().getBoolean(KEY_SHOW_ONBOARDING, true)

    @JvmStatic
    fun markSelected() = getSharedPreferences().edit().putBoolean(KEY_SHOW_LFO, true).apply()

    @JvmStatic
    fun markOnboardingCompleted() = getSharedPreferences().edit().putBoolean(KEY_SHOW_ONBOARDING, false).apply()
}
