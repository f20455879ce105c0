package app.onboarding2

import app.startup3.LaunchGate

/**
 * Each call reads the launch gate's current config value.
 */
object DefaultConfigProvider : Function0<Any?> {
    override fun invoke(): Any? {
        val gate: LaunchGate = LaunchGate.instance
        val v = gate.config()
        return v.value()
    }
}
