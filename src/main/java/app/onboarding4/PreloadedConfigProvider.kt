package app.onboarding4

import admanager.AdManager
import app.gate.TesterGate

/**
 * Reads the first-open config's onboarding pages on every call, so nothing is cached here.
 */
object PreloadedConfigProvider : Function0<Any> {
    override fun invoke(): Any {
        return AdManager.config.onboarding
    }
}
