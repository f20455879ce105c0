package app.onboarding4

import app.gate.TesterGate

/**
 * Reads the tester config on every call, so nothing is cached here.
 */
object PreloadedConfigProvider : Function0<Any> {
    override fun invoke(): Any {
        val tester = TesterGate.getTesterConfig()
        return tester.getPreloadConfig()
    }
}
