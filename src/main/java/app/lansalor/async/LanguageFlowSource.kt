package app.lansalor.async

import app.language.LanguageState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** What a language screen's state means for its Next button: on once a language is picked. */
object LanguageFlowSource {
    @JvmStatic
    fun nextEnabled(flow: StateFlow<LanguageState>): Flow<Boolean> =
        flow.map { it.selectedLanguage != null }.distinctUntilChanged()
}
