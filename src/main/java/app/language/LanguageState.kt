package app.language

/** The language screen's list and the language picked on it. */
data class LanguageState(val listLanguage: List<LanguageItem>, val selectedLanguage: LanguageItem?)
