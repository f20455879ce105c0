package app.onboarding2

import admanager.AdManager
import app.startup3.LaunchGate

/**
 * Each call reads the first-open config's current onboarding pages.
 */
object DefaultConfigProvider : Function0<Any?> {
    override fun invoke(): Any? {
        return AdManager.config.onboarding
    }
}
